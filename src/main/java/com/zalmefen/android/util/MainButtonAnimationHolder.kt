package com.zalmefen.android.util

import android.view.View
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible

/**
 * Shows and hides a page's main button at the bottom: it slides up from below by buttonHeight,
 * and the content above it keeps a bottom padding of that height while the button is shown, so
 * the button covers none of it.
 */
class MainButtonAnimationHolder(
    private val buttonView: View,
    private val contentView: View,
    private val buttonHeight: Int,
    private val duration: Long = 300L
) {

    fun showButton(animate: Boolean) {
        buttonView.animate().cancel()
        buttonView.setVisible(true)
        contentView.setBottomPadding(buttonHeight)
        if (!animate) {
            buttonView.translationY = 0f
            return
        }
        buttonView.animate().translationY(0f).setDuration(duration).start()
    }

    fun hideButton(animate: Boolean) {
        buttonView.animate().cancel()
        contentView.setBottomPadding(0)
        if (!animate) {
            buttonView.translationY = buttonHeight.toFloat()
            buttonView.setVisible(false)
            return
        }
        buttonView.animate()
            .translationY(buttonHeight.toFloat())
            .setDuration(duration)
            .withEndAction { buttonView.setVisible(false) }
            .start()
    }
}
