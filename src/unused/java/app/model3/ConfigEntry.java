/*
 * Immutable record of nine descriptive values for an entry, each assigned once in the constructor
 * without validation.
 */
package app.model3;

import app.anchor.DefaultItemAnchor;
import app.anchor.ItemAnchor;

public final class ConfigEntry {
    public final String name;
    public final String title;
    public final String url;
    public final String path;
    /**
     * Declared as ItemAnchor but filled from a DefaultItemAnchor argument, so any value stored
     * here is a DefaultItemAnchor.
     */
    public final ItemAnchor itemKind;
    public final String label;
    public final String description;
    public final String summary;
    public final int count;

    /**
     * Every reference argument may be null, and count may be any int, including a negative one.
     */
    public ConfigEntry(String name,
                       String title,
                       String url,
                       String path,
                       DefaultItemAnchor itemKind,
                       String label,
                       String description,
                       String summary,
                       int count) {
        this.name = name;
        this.title = title;
        this.url = url;
        this.path = path;
        this.itemKind = itemKind;
        this.label = label;
        this.description = description;
        this.summary = summary;
        this.count = count;
    }
}
