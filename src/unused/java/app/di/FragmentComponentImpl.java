/*
 * Fragment component whose constructor ignores both arguments; its provider field uses id 1, so
 * each get call builds a new SplashViewModel.
 */
package app.di;

import app.component.ComponentType;
import app.entry.FragmentEntry;

public final class FragmentComponentImpl implements FragmentEntry, ComponentType {
    public final SwitchingProvider splashViewModelProvider = new SwitchingProvider(1);

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityComponentImpl activityComponentImpl) {
    }
}
