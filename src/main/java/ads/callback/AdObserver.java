/*
 * Declares an empty interface with no methods, so it works only as a marker type.
 */
package ads.callback;

public interface AdObserver {

}
