/*
 * Removes a LiveData observer when its Compose effect is disposed, on leaving composition or when
 * the effect's data or lifecycle-owner keys change.
 */
package com.zalmefen.android.base.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class LiveDataObserverDisposable<T>(
    private val data: LiveData<T>,
    private val observer: Observer<T>
) : DisposableEffectResult {
    override fun dispose() {
        // Only this observer is detached; other observers of the same LiveData stay registered.
        data.removeObserver(observer)
    }
}
