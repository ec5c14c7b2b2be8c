package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.zalmefen.android.util.OnBackPressedListener

/**
 * A dialog over the whole window (its theme does not float) whose back press goes to a listener
 * first; when the listener does not handle it, a cancelable dialog is cancelled.
 */
class FullScreenDialog(
    context: Context?,
    @StyleRes theme: Int,
    private val cancelable: Boolean,
) : AppCompatDialog(requireNotNull(context), theme) {

    private var onBackPressedListener: OnBackPressedListener? = null

    init {
        setCancelable(cancelable)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressedListener?.onBackPressed() != true && cancelable) {
                    cancel()
                }
            }
        })
    }

    fun setOnBackPressedListener(listener: OnBackPressedListener) {
        onBackPressedListener = listener
    }
}
