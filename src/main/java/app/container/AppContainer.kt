package app.container

import app.di2.AppComponent

/**
 * Holds the root graph of the process. AppInitializer builds it once from the Application's
 * onCreate (AppContainer.setup); every other way to the graph (AppComponent.get()/factory())
 * reads it from here.
 */
object AppContainer {

    @Volatile
    private var component: AppComponent? = null

    internal fun install(component: AppComponent) {
        this.component = component
    }

    fun component(): AppComponent =
        checkNotNull(component) { "AppContainer.setup has not run: the Application's onCreate builds the graph" }
}
