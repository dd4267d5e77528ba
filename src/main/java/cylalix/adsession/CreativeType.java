package cylalix.adsession;

public enum CreativeType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    CreativeType(String str) {
        value = str;
    }

    /**
     * Returns the lower-case value string, not the constant's name.
     */
    @Override
    final public String toString() {
        return value;
    }

}
