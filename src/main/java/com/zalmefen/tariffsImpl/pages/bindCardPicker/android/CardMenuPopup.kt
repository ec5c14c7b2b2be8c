/*
 * Shows a dropdown anchored to a view with a single remove action. Tapping the action calls the
 * callback first, then dismisses the popup window if one is present.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.android

import android.content.Context
import android.view.View
import com.zalmefen.tariffsImpl.R
import app.ui.popup.DropDownPopup

class CardMenuPopup<T>(
  context: Context,
  anchor: View,
  private val callback: MenuCallback<T>,
) : DropDownPopup(context, anchor) {

  interface MenuCallback<in T> {
    fun onAction()
  }

  override fun getLayoutResource(): Int = R.layout.popup_remove_card

  override fun bindContent(view: View) {
    view.findViewById<View>(R.id.remove_card).setOnClickListener { onActionClick(it) }
  }

  private fun onActionClick(view: View) {
    callback.onAction()
    popupWindow?.dismiss()
  }
}
