/*
 * An application-scoped context that bundles shared objects: a byte-array pool, an engine, default
 * listeners, a map of transition options and a registry built through a supplier. It wraps the
 * application context of the context it is given, not that context itself.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import cache.CachedOptions;
import com.bumptech.glide.manager.OooOOoo_2;
import engine.Engine;
import listener.WorkTimeListener;
import option.OptionValues;
import policy.DelayPolicy;
import pool.ArrayPool;
import session.AdSessionContext;
import util.MemoizingSupplier;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {
    public CachedOptions defaultRequestOptions;
    public final ArrayPool arrayPool;
    public final AdSessionContext defaultRequestOptionsFactory;
    public final DelayPolicy imageViewTargetFactory;
    public final Map defaultTransitionOptions;
    public final List defaultRequestListeners;
    public final Engine engine;
    public final WorkTimeListener experiments;
    public final int logLevel;
    public final MemoizingSupplier registry;

    /**
     * Its factory is set in the static initializer, before any instance can read it.
     */
    public static final GenericTransitionOptions DEFAULT_TRANSITION_OPTIONS = new GenericTransitionOptions();

    static {
        DEFAULT_TRANSITION_OPTIONS.transitionFactory = OptionValues.DEFAULT;
    }

    public GlideContext(Context context, ArrayPool arrayPool, OooOOoo_2 registry,
                        DelayPolicy imageViewTargetFactory,
                        AdSessionContext defaultRequestOptionsFactory,
                        OooOo0.OooO0O0 defaultTransitionOptions, List defaultRequestListeners,
                        Engine engine, WorkTimeListener experiments) {
        // The application context is taken from the argument, so passing an activity keeps only
        // its application.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestOptionsFactory = defaultRequestOptionsFactory;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.defaultRequestListeners = defaultRequestListeners;
        this.engine = engine;
        this.experiments = experiments;
        // Fixed at INFO, not taken from a parameter.
        logLevel = Log.INFO;
        // Resolves the registry value lazily on first access.
        this.registry = new MemoizingSupplier(registry);
    }

    /**
     * Each call goes through the supplier. The cast throws ClassCastException if the supplied
     * value is of another type.
     */
    public final OooOO0O_2 getRegistry() {
        return (OooOO0O_2) registry.get();
    }
}
