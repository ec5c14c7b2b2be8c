package appcontext

import android.content.Context
import app.di2.AppComponent

/**
 * Gives the application's context to code that has none of its own: the one the root graph was
 * built with.
 */
class ContextHolder private constructor() {

    fun getContext(): Context = AppComponent.get().context

    companion object {
        private val instance = ContextHolder()

        fun get(): ContextHolder = instance
    }
}
