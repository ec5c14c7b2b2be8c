package com.zalmefen

import android.app.Application
import com.zalmefen.initializer.AppInitializer

/**
 * The program's Application (named in the manifest): builds the root graph and runs the startup
 * steps before any activity starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
    }
}
