/*
 * Drop-down menu for one template that shows Edit and Delete buttons. It reports the chosen action
 * with the template id to the listener, then closes itself.
 */
package com.zalmefen.drareRiaImpl.list.android

import android.content.Context
import android.view.View
import app.ui.popup.DropDownPopup
import com.zalmefen.drareRiaImpl.R

class WelroBexMenu(
    context: Context,
    private val templateId: Long,
    anchor: View,
    private val listener: WelroBexMenuListener
) : DropDownPopup(context, anchor) {

    override fun getLayoutResource(): Int = R.layout.popup_offer_template_menu

    override fun bindContent(view: View) {
        val btnEdit = view.findViewById<View>(R.id.btnEdit)
        val btnDelete = view.findViewById<View>(R.id.btnDelete)
        btnEdit.setOnClickListener {
            listener.onEditTemplate(templateId)
            // The listener is called before the popup is dismissed. The safe call skips the
            // dismiss if no popup window is present.
            popupWindow?.dismiss()
        }
        btnDelete.setOnClickListener {
            listener.onDeleteTemplate(templateId)
            popupWindow?.dismiss()
        }
    }

    interface WelroBexMenuListener {
        fun onEditTemplate(templateId: Long)
        fun onDeleteTemplate(templateId: Long)
    }
}
