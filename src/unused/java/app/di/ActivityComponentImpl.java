/*
 * Activity-level dependency component that keeps the singleton component and a view-model factory.
 * The factory is a CachedProvider wrapping SwitchingProvider id 0, whose get builds a new
 * RetainedState on each call.
 */
package app.di;

import app.cache.CachedProvider;
import app.component.ComponentType;
import app.provider.ValueProvider;

public final class ActivityComponentImpl implements dagger.hilt.android.internal.managers.OooO00o_2,
        dagger.hilt.android.internal.managers.OooO0o_2, ComponentType {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl self = this;
    public final ValueProvider viewModelFactory;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        SwitchingProvider switchingProvider = new SwitchingProvider(0);
        // Cached wrapper around provider 0
        CachedProvider cachedProvider = new CachedProvider();
        // The cached instance starts at the UNINITIALIZED sentinel rather than null.
        cachedProvider.instance = CachedProvider.UNINITIALIZED;
        cachedProvider.provider = switchingProvider;
        this.viewModelFactory = cachedProvider;
    }
}
