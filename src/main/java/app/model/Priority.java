package app.model;

/**
 * Message priority level
 */
public enum Priority {
    /**
     * Declaration order sets ordinal and compareTo; reordering constants changes both.
     */
    DEFAULT, VERY_LOW, HIGHEST
}
