/*
 * Application-wide component that holds no state besides a reference to itself and only declares
 * the interfaces it implements.
 */
package app.di;

import app.component.ComponentType;
import app.singleton.AppInjector;

public final class SingletonComponentImpl implements ComponentMarker, AppInjector,
        dagger.hilt.android.internal.managers.OooO0Oo_2, ComponentType {
    public final SingletonComponentImpl self = this;
}
