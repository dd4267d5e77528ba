package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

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

public final class OooO0oO_2 extends ContextWrapper {
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public CachedOptions OooOO0;
    public final ArrayPool OooO00o;
    public final AdSessionContext OooO0Oo;
    public final DelayPolicy OooO0OO;
    public final Map OooO0o;
    public final List OooO0o0;
    public final Engine OooO0oO;
    public final WorkTimeListener OooO0oo;
    public final int OooO;
    public final MemoizingSupplier OooO0O0_2;

    /**
     * One instance shared by the whole class; its field is public and mutable, so a change is seen
     * by every user.
     */
    public static final OooO00o_2 OooOO0O = new OooO00o_2();

    static {
        OooOO0O.OooO = OptionValues.DEFAULT;
    }

    public OooO0oO_2(Context context, ArrayPool arrayPool, OooOOoo_2 classRegistry,
                       DelayPolicy memoryCache, AdSessionContext bitmapPool, OooOo0.OooO0O0 transcodeFactory,
                       List registries, Engine engine, WorkTimeListener decoderRegistry) {
        // Wraps the application context rather than the one passed in, so keeping this object does
        // not hold an Activity or other short-lived context.
        super(context.getApplicationContext());
        this.OooO00o = arrayPool;
        this.OooO0OO = memoryCache;
        this.OooO0Oo = bitmapPool;
        OooO0o = transcodeFactory;
        this.OooO0o0 = registries;
        this.OooO0oO = engine;
        this.OooO0oo = decoderRegistry;
        OooO = 4;
        // Resolves the registry value lazily on first access.
        OooO0O0_2 = new MemoizingSupplier(classRegistry);
    }

    public final OooOO0O_2 OooO00o() {
        return (OooOO0O_2) OooO0O0_2.get();
    }
}
