package cylalix.adsession;

// Identifies owner of event.
public enum Owner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE ("none");

    public final String value;
    Owner(String str) {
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
