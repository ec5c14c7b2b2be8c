package core

import app.di2.AppComponent
import kotlin.coroutines.CoroutineContext

/**
 * What the screens' retain objects take from the core graph: the context their components'
 * coroutines run in (the app's background dispatcher).
 */
interface CoreComponent {
    val baseCoroutineContext: CoroutineContext

    companion object {
        fun get(): CoreComponent = object : CoreComponent {
            override val baseCoroutineContext: CoroutineContext = AppComponent.get().cachedThreadPoolDispatcher()
        }
    }
}
