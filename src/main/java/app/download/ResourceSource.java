/*
 * Enumerates where a resource comes from: a zip archive or an asset.
 */
package app.download;

public enum ResourceSource {
    ZIP,
    ASSET,
}
