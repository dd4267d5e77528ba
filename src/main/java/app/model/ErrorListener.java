/*
 * Callback that receives an exception reported as an error.
 */
package app.model;

public interface ErrorListener {
    void onError(Exception exception);
}
