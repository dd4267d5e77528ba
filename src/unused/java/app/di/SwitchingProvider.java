/*
 * Provider that chooses what to return by the integer id fixed at construction, so one class
 * serves several bindings.
 */
package app.di;

import app.exec.TaskExecutor;

import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashViewModel;

import java.util.concurrent.Executors;

import app.entry.RetainedState;
import app.provider.ValueProvider;
import app.timing.TimeSource;
import app.transport.StoreConfig;
import app.transport.StoreSchema;

// Returns the dependency selected by the id given at construction
public final class SwitchingProvider implements ValueProvider {
    public final int id;

    public SwitchingProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        // Ids 0, 1, 5, 6 and any unlisted id build a new object on every call; for example, two
        // get calls on id 5 create two single-thread executors. Ids 2 to 4 return a fixed string
        // or a shared constant, and any id outside 0 to 6 falls through to TimeSource(0).
        switch (this.id) {
            case 0:
                return new RetainedState();
            case 1:
                return new SplashViewModel();
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                return StoreConfig.DEFAULT;
            case 4:
                return StoreSchema.INSTANCE;
            case 5:
                return new TaskExecutor(Executors.newSingleThreadExecutor(), 2);
            case 6:
                return new TimeSource(1);
            default:
                return new TimeSource(0);
        }
    }
}
