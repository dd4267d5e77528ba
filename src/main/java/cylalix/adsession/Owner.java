/*
 * Owner constants whose toString returns the lowercase value, so NONE prints as none.
 */
package cylalix.adsession;

// Identifies owner of event.
public enum Owner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE ("none");

    public final String value;
    Owner(String value) {
        this.value = value;
    }

    @Override
    final public String toString() {
        return value;
    }
}
