package com.galnero.phone.itg.clap.findphone

import androidx.startup.InitializationProvider
import app.ads2.AdRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric

/** Robolectric creates no manifest providers: run the one behind ProcessLifecycleOwner. */
fun startProcessLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java,
        "com.galnero.phone.itg.clap.findphone.androidx-startup")
}

/** Remote config as the splash leaves it: no server, so the app's defaults are the values. */
fun initRemoteConfig() {
    AdRemoteConfig.remoteConfig = FirebaseRemoteConfig.getInstance()
    AdRemoteConfig.remoteConfig.setDefaultsAsync(AdRemoteConfig.defaults)
    AdRemoteConfig.initialized = true
}
