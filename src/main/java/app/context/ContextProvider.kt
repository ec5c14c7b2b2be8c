package app.context

import android.content.Context

/**
 * Интерфейс для доступа к контексту
 */
interface ContextProvider {

    /**
     * Gives callers a Context without tying them to a concrete Android component.
     */
    fun getApplicationContext(): Context
}
