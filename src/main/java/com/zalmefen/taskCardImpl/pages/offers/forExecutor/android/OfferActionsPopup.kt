/*
 * Drop-down popup offering edit and delete actions for an offer, anchored to a given view. The
 * host passes which actions to show and an ActionsCallback. bindContent sets visibility and click
 * handlers, and each click reports to the callback and then dismisses the window. Dismissal itself
 * is reported through onDismiss.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android

import android.content.Context
import android.view.View
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import app.ui.popup.DropDownPopup
import app.features2.LayoutIds
import app.features2.ViewIds

class OfferActionsPopup(
    context: Context,
    anchor: View,
    private val callback: ActionsCallback,
    private val showEdit: Boolean,
    private val showDelete: Boolean
) : DropDownPopup(context, anchor) {

    /**
     * The offset is minus the content's measured height, minus half the anchor height, plus 4 dp
     * in pixels: with content 200 px, anchor 48 px and 4 dp giving 8 px, that is -200 - 24 + 8 =
     * -216; contentView must be set here, or !! throws.
     */
    override fun computeYOffset(): Int {
        return -contentView!!.measuredHeight - anchor.height / 2 + context.dpToPixels(4)
    }

    override fun onDismissed() = callback.onDismiss()

    override fun getLayoutResource(): Int =
        LayoutIds.popupOfferActions

    override fun bindContent(view: View) {
        val editView = view.findViewById<View>(ViewIds.edit)
        val deleteView = view.findViewById<View>(ViewIds.delete)
        val dividerView = view.findViewById<View>(ViewIds.divider)

        editView.setVisible(showEdit)
        deleteView.setVisible(showDelete)
        // The divider separates the two rows, so it shows only when both actions are visible.
        dividerView.setVisible(showDelete && showEdit)

        editView.setOnClickListener(::onEditClick)
        deleteView.setOnClickListener(::onDeleteClick)
    }

    private fun onEditClick(view: View) {
        callback.onEdit()
        // The callback runs first; the window is dismissed only if popupWindow is non-null.
        popupWindow?.dismiss()
    }

    private fun onDeleteClick(view: View) {
        callback.onDelete()
        popupWindow?.dismiss()
    }

    interface ActionsCallback {
        fun onDelete()
        fun onEdit()
        fun onDismiss()
    }
}
