/*
 * When its disposable effect ends, dismisses the dialog first and then disposes its composition.
 */
package com.zalmefen.android.base.compose

import androidx.compose.runtime.DisposableEffectResult

internal class DialogDisposable(
    private val dialog: DialogWrapper
): DisposableEffectResult {

    override fun dispose() {
        dialog.dismiss()
        dialog.disposeComposition()
    }

}
