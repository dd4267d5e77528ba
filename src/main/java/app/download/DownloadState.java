/*
 * Enumerates download states: new, running, failed, succeeded and processed.
 */
package app.download;

public enum DownloadState {
    NEW,
    DOWNLOAD_RUNNING,
    DOWNLOAD_FAILED,
    DOWNLOAD_SUCCESS,
    PROCESSED,
}
