/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package ads.callback;

public interface AdListener2{

}
