/*
 * Constants naming why an obstruction view covers the ad.
 */
package cylalix.adsession;

public enum ObstructionReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
