package com.galnero.phone.itg.clap.findphone

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/** Robolectric creates no manifest providers: run the one behind ProcessLifecycleOwner. */
fun startProcessLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java,
        "com.galnero.phone.itg.clap.findphone.androidx-startup")
}
