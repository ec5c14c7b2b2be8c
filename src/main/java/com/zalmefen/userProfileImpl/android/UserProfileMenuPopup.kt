/*
 * Drop-down popup, anchored to a view, that inflates the profile menu layout and wires up four
 * action views. The third and fourth actions are shown only when showChat is true. Each of the
 * first three clicks dismisses the popup and then calls the matching ProfileMenuListener method.
 */
package com.zalmefen.userProfileImpl.android

import android.content.Context
import android.view.View
import com.zalmefen.utils.setVisible
import app.ui.popup.DropDownPopup
import userProfileResources.LayoutIds
import userProfileResources.ViewIds

internal class UserProfileMenuPopup(
    context: Context,
    anchor: View,
    private val showChat: Boolean,
    private val listener: ProfileMenuListener
) : DropDownPopup(context, anchor) {

    override val layoutResource: Int
        get() = LayoutIds.userProfileMenu

    override fun bindContent(view: View) {
        val firstAction = view.findViewById<View>(ViewIds.firstAction)
        val secondAction = view.findViewById<View>(ViewIds.secondAction)
        val thirdAction = view.findViewById<View>(ViewIds.thirdAction)
        val fourthAction = view.findViewById<View>(ViewIds.fourthAction)

        // Both chat-related actions share one flag, so with showChat false only the first two
        // actions stay visible.
        fourthAction.setVisible(showChat)
        thirdAction.setVisible(showChat)

        firstAction.setOnClickListener { v ->
            handleFirstClick()
        }
        secondAction.setOnClickListener { v ->
            handleSecondClick()
        }
        thirdAction.setOnClickListener { v ->
            handleThirdClick()
        }
    }

    /**
     * Dismissing first means the popup is already closed when the listener reacts, for example by
     * opening another screen.
     */
    private fun handleFirstClick() {
        popupWindow.dismiss()
        listener.onFirstAction()
    }

    private fun handleSecondClick() {
        popupWindow.dismiss()
        listener.onSecondAction()
    }

    private fun handleThirdClick() {
        popupWindow.dismiss()
        listener.onThirdAction()
    }

    interface ProfileMenuListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }
}
