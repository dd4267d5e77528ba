/*
 * A callback interface that receives one boolean each time visibility changes.
 */
package app.viewability;

public interface VisibilityListener {

    void onVisibilityChanged(boolean visible);
}
