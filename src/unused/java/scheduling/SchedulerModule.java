/*
 * Bundles an Executor, a FlashRunnable, a ContextReader, a CloseableResource and an
 * ExecutionScheduler into one Component. The constructor stores each argument in a final field as
 * given, and nothing else runs.
 */
package scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import db.cursor.CloseableResource;

import execution.ExecutionScheduler;

import registry.ClassRegistry;

import tasks.FlashRunnable;

import worker.ContextReader;

public final class SchedulerModule implements Component {
    /**
     * The logger takes its name from ClassRegistry, so its records follow that logger's level and
     * handler settings.
     */
    public static final Logger LOGGER = Logger.getLogger(ClassRegistry.class.getName());

    public final Executor executor;
    public final FlashRunnable groups;
    public final ContextReader reader;
    public final CloseableResource clock;
    public final ExecutionScheduler scheduler;

    public SchedulerModule(
        Executor executor,
        FlashRunnable groups,
        ContextReader reader,
        CloseableResource clock,
        ExecutionScheduler scheduler
    ) {
        this.executor = executor;
        this.groups = groups;
        this.reader = reader;
        this.clock = clock;
        this.scheduler = scheduler;
    }

}
