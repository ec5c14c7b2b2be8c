package com.zalmefen.designSystem.view

import app.ui.popup.AnchoredPopup

/**
 * Marks the [HelpButton]'s popup as closed when the popup is dismissed.
 */
internal class HelpButtonDismissListener(private val button: HelpButton) :
    AnchoredPopup.OnDismissListener {

    /**
     * Every dismissal, however it is triggered, marks the popup closed on the button.
     */
    override fun onDismiss() = button.animateToPopupState(false)
}
