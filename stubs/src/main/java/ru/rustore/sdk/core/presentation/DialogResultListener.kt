// Stand-in for RuStore core's dialog result callback (ru.rustore.sdk.core.presentation.DialogResultListener).
package ru.rustore.sdk.core.presentation

import android.os.Bundle

fun interface DialogResultListener {
    fun onResult(resultCode: Int, data: Bundle?)
}
