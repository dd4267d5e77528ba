/*
 * Immutable tuple of a resource id, its URL and a long timestamp, stored without validation.
 */
package app.resource;

import java.net.URL;

public final class UrlRecord {
    public final int resourceId;
    public final URL url;
    public final long timestamp;

    public UrlRecord(int resourceId, URL url, long timestamp) {
        this.resourceId = resourceId;
        this.url = url;
        this.timestamp = timestamp;
    }
}
