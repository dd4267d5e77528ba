/*
 * Retained-activity component that stores only the singleton and activity components it is given,
 * plus a reference to itself, under several entry and injector interfaces.
 */
package app.di;

import app.component.ComponentType;
import app.entry.RetainedEntry;
import app.injectors.RetainedInjector;
import app.retained.RetainedEntryPoint;
import app.splash.TaskMarker;

public final class ActivityRetainedComponentImpl implements RetainedInjector, RetainedEntryPoint, TaskMarker, RetainedEntry,
        dagger.hilt.android.internal.managers.OooO0oo_2, ComponentType {
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl appComponent;

    /**
     * The argument order is singleton first and activity second, the same as
     * FragmentComponentImpl's constructor.
     */
    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = singletonComponentImpl;
        this.activityComponent = activityComponentImpl;
    }
}
