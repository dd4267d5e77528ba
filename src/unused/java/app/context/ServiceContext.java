/*
 * Pairs a fixed Context and ServiceConfig with a raw HashMap that starts empty and callers may
 * fill freely.
 */
package app.context;

import android.content.Context;

import java.util.HashMap;

import app.config.ServiceConfig;

public final class ServiceContext {

    public final Context context;

    public final ServiceConfig config;

    public final HashMap entries = new HashMap();

    public ServiceContext(Context context, ServiceConfig serviceConfig) {
        this.context = context;
        this.config = serviceConfig;
    }
}
