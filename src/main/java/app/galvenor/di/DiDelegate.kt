package app.galvenor.di

import cloud.galvenor.mobile_sdk.di.modules.AppModule
import kotlin.reflect.KProperty

class DiDelegate<T>(private val init: (AppModule) -> T) {
    /**
     * init runs on every read, not once, and needs GalvenorDi.init to have run first.
     */
    operator fun getValue(self: Any?, prop: KProperty<*>): T = init(GalvenorDi.component)
}

fun <T> diLazy(init: (AppModule) -> T) =
    DiDelegate(init)
