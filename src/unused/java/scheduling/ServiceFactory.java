/*
 * Builds a new ContextReader or ReaderTask on every get() call, choosing by the index that the
 * chosen constructor set. The four provider fields serve both modes, so what each must return
 * depends on the mode. Each call asks every provider for a value, in field order, before
 * constructing the result.
 */
package scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import db.cursor.CloseableResource;
import db.ModuleProvider;

import defaults.Defaults;
import defaults.RuntimeOption;

import di.InstanceProvider;

import execution.ExecutionScheduler;

import worker.ContextReader;
import worker.ReaderConfig;
import worker.ReaderTask;

// index 0 builds a ContextReader, any other index builds a ReaderTask.
public final class ServiceFactory implements InstanceProvider {
    public final int index;
    /**
     * In mode 0 these return Context, CloseableResource, ReaderConfig and RuntimeOption; in mode 1
     * they return Executor, CloseableResource, ContextReader and ExecutionScheduler. A mismatch
     * fails at the cast in get() with ClassCastException.
     */
    public final InstanceProvider contextOrExecutorProvider;
    public final InstanceProvider resourceProvider;
    public final InstanceProvider configOrReaderProvider;
    public final InstanceProvider optionOrSchedulerProvider;

    public ServiceFactory(ModuleProvider contextOrExecutorProvider, InstanceProvider resourceProvider, ModuleProvider configOrReaderProvider) {
        this.index = 0;
        this.contextOrExecutorProvider = contextOrExecutorProvider;
        this.resourceProvider = resourceProvider;
        this.configOrReaderProvider = configOrReaderProvider;
        // Mode 0 takes no option provider from the caller; it always uses
        // Defaults.OPTION_PROVIDER.
        this.optionOrSchedulerProvider = Defaults.OPTION_PROVIDER;
    }

    public ServiceFactory(InstanceProvider contextOrExecutorProvider, InstanceProvider resourceProvider, ServiceFactory configOrReaderProvider, InstanceProvider optionOrSchedulerProvider) {
        this.index = 1;
        this.contextOrExecutorProvider = contextOrExecutorProvider;
        this.resourceProvider = resourceProvider;
        // The reader provider here is another ServiceFactory, and its get() result must be a
        // ContextReader for the cast in the default branch to succeed.
        this.configOrReaderProvider = configOrReaderProvider;
        this.optionOrSchedulerProvider = optionOrSchedulerProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Context context = (Context) contextOrExecutorProvider.get();
                CloseableResource resource = (CloseableResource) resourceProvider.get();
                ReaderConfig config = (ReaderConfig) configOrReaderProvider.get();
                RuntimeOption option = (RuntimeOption) optionOrSchedulerProvider.get();
                return new ContextReader(context, resource, config);
            }

            default: {
                Executor executor = (Executor) contextOrExecutorProvider.get();
                CloseableResource resource = (CloseableResource) resourceProvider.get();
                ContextReader reader = (ContextReader) configOrReaderProvider.get();
                ExecutionScheduler scheduler = (ExecutionScheduler) optionOrSchedulerProvider.get();
                return new ReaderTask(executor, resource, reader, scheduler);
            }
        }
    }

}
