/*
 * Shows a drop-down popup anchored to a view, with a title and one action. Tapping the action
 * hands the stored item to the listener and then dismisses the popup.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.popup.DropDownPopup
import resource.ids.Ids
import resource.ids.Layouts

class ItemPopupMenu<T>(
        context: Context,
        anchor: View,
        private val item: T,
        private val title: String,
        private val listener: Listener<in T>
) : DropDownPopup(context, anchor) {

    override fun getLayoutResource(): Int = Layouts.popup_card_action

    override fun bindContent(view: View) {
        // Ids.title and Ids.action must exist in popup_card_action, or findViewById returns null
        // and this line throws.
        view.findViewById<TextView>(Ids.title).text = title
        view.findViewById<View>(Ids.action).setOnClickListener { onActionClick(it) }
    }

    private fun onActionClick(view: View) {
        listener.onSelected(item)
        // The listener runs before dismissal; if popupWindow is null, only the listener runs.
        popupWindow?.dismiss()
    }

    /**
     * Declared as Listener<in T> in the constructor, so a listener for a supertype of T also fits.
     */
    interface Listener<T> {
        fun onSelected(item: T)
    }
}
