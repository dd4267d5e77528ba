/*
 * Implements LocaleProvider from the JVM's default Locale and TimeZone, checking that each
 * returned value is non-null before passing it on.
 */
package app.locale;

import java.util.Locale;
import java.util.TimeZone;

import app.util.Preconditions;

public final class DefaultLocaleProvider implements LocaleProvider {
    @Override // app.locale.LocaleProvider
    public String getLanguage() {
        // Gives the lowercase language code of the default locale, such as "en".
        String language = Locale.getDefault().getLanguage();
        Preconditions.checkValueNotNull(language, "getDefault().language");
        return language;
    }

    @Override // app.locale.LocaleProvider
    public String getTimeZoneId() {
        // Gives the default zone's ID, such as "Europe/Paris".
        String id = TimeZone.getDefault().getID();
        Preconditions.checkValueNotNull(id, "getDefault().id");
        return id;
    }
}
