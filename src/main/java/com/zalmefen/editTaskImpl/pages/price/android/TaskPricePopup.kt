/*
 * Shows a drop-down of two actions anchored to a view. It supplies its own layout, and when
 * binding that layout it makes each action view notify the given listener and then dismiss the
 * popup window, if one exists.
 */
package com.zalmefen.editTaskImpl.pages.price.android

import android.content.Context
import android.view.View
import com.zalmefen.editTaskImpl.R
import app.ui.popup.DropDownPopup

class TaskPricePopup(
    context: Context,
    anchor: View,
    private val listener: PricePopupListener
) : DropDownPopup(context, anchor) {
    override fun getLayoutResource(): Int = R.layout.edit_task_price_popup

    override fun bindContent(view : View) {
        val actionFirst = view.findViewById<View>(R.id.action_first)
        val actionSecond = view.findViewById<View>(R.id.action_second)
        actionFirst.setOnClickListener {
            listener.onSecondAction()
            popupWindow?.dismiss()
        }
        actionSecond.setOnClickListener {
            listener.onFirstAction()
            popupWindow?.dismiss()
        }
    }

    interface PricePopupListener {
        fun onFirstAction()
        fun onSecondAction()
    }
}
