/*
 * Supplies the current language code and time-zone ID to callers.
 */
package app.locale;

public interface LocaleProvider {
    String getLanguage();
    String getTimeZoneId();
}
