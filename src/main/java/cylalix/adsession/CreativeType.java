/*
 * Fixed set of creative kinds whose toString returns the stored lowercase string.
 */
package cylalix.adsession;

public enum CreativeType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    CreativeType(String value) {
        this.value = value;
    }

    @Override
    final public String toString() {
        return value;
    }

}
