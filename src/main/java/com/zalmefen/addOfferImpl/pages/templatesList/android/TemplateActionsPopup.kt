/*
 * Drop-down menu anchored to a template row, offering use and delete for a single template id.
 * Each button reports that id to the listener and then closes the popup.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.android

import android.content.Context
import android.view.View
import app.modules.Layouts
import app.modules.ViewResourceIds
import app.ui.popup.DropDownPopup

class TemplateActionsPopup(
  context: Context,
  private val templateId: Long,
  anchor: View,
  private val listener: TemplateActionsListener
) : DropDownPopup(context, anchor) {

  override fun getLayoutResource(): Int = Layouts.templateActionsPopup

  override fun bindContent(view: View) {
    val useButton = view.findViewById<View>(ViewResourceIds.useButton)
    val deleteButton = view.findViewById<View>(ViewResourceIds.deleteButton)

    useButton.setOnClickListener {
      listener.onUseTemplate(templateId)
      // Dismissal is skipped when no popup window exists.
      popupWindow?.dismiss()
    }
    deleteButton.setOnClickListener {
      listener.onDeleteTemplate(templateId)
      popupWindow?.dismiss()
    }
  }

  /**
   * Implemented by the list screen, which routes both calls to its controller.
   */
  interface TemplateActionsListener {
    fun onUseTemplate(templateId: Long)
    fun onDeleteTemplate(templateId: Long)
  }
}
