/*
 * Shows a drop-down menu of task actions anchored to a view, using popup_menu_task_card.
 * bindContent shows or hides each item from the constructor flags and wires its click to a private
 * handler. Every handler first dismisses the popup window, if there is one, and then passes the
 * action to the listener with the task id, share text or experiment flag it needs. Which items
 * appear is fixed when the menu is constructed.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import android.content.Context
import android.view.View

import com.zalmefen.utils.setVisible

import app.ui.popup.DropDownPopup

import taskcardres.R

class TaskCardPopupMenu(
    context: Context,
    anchor: View,
    private val shareText: String,
    private val taskId: Long,
    private val showStartOffers: Boolean,
    private val showPauseOffers: Boolean,
    private val showComplaintItem: Boolean,
    private val showCancelItem: Boolean,
    private val isRecommendationsTaskPageExperimentEnabled: Boolean,
    private val isRequestTaskDetails: Boolean,
    private val isTaskCreator: Boolean,
    private val listener: TaskCardPopupListener
) : DropDownPopup(context, anchor) {

    override fun getLayoutResource(): Int {
        return R.layout.popup_menu_task_card
    }

    /**
     * The view argument is unused; it gives the method the View.OnClickListener shape needed for
     * the method references in bindContent.
     */
    private fun onTaskDetailsClick(view: View) {
        // Safe call: when there is no popup window, the listener is still notified.
        popupWindow?.dismiss()
        listener.onShowTaskDetails(
            taskId,
            isRecommendationsTaskPageExperimentEnabled
        )
    }

    private fun onStartOffersClick(view: View) {
        popupWindow?.dismiss()
        listener.onStartOffers()
    }

    private fun onPauseOffersClick(view: View) {
        popupWindow?.dismiss()
        listener.onPauseOffers()
    }

    private fun onCancelTaskClick(view: View) {
        popupWindow?.dismiss()
        listener.onCancel(taskId)
    }

    /**
     * True only when all three hold. For example, experiment on, not a task-details request and a
     * creator shows the item; any single one false hides it.
     */
    private fun canShowTaskDetails(): Boolean {
        return isRecommendationsTaskPageExperimentEnabled && !isRequestTaskDetails && isTaskCreator
    }

    private fun onShareTaskClick(view: View) {
        popupWindow?.dismiss()
        listener.onShare(shareText)
    }

    private fun onComplaintClick(view: View) {
        popupWindow?.dismiss()
        listener.onComplaint(taskId)
    }

    /**
     * Each optional item and its icon are toggled together by the same flag. The share item gets
     * no visibility call here, so it keeps whatever the layout gives it.
     */
    override fun bindContent(view: View) {
        val taskDetailsItem: View = view.findViewById(R.id.item_task_details)
        val startOffersItem: View = view.findViewById(R.id.item_start_offers)
        val startOffersIcon: View = view.findViewById(R.id.item_start_offers_icon)
        val pauseOffersItem: View = view.findViewById(R.id.item_pause_offers)
        val pauseOffersIcon: View = view.findViewById(R.id.item_pause_offers_icon)
        val cancelTaskItem: View = view.findViewById(R.id.item_cancel_task)
        val cancelTaskIcon: View = view.findViewById(R.id.item_cancel_task_icon)
        val shareTaskItem: View = view.findViewById(R.id.item_share_task)
        val complaintItem: View = view.findViewById(R.id.item_complaint_task)
        val complaintIcon: View = view.findViewById(R.id.item_complaint_task_icon)
        startOffersItem.setVisible(showStartOffers)
        startOffersIcon.setVisible(showStartOffers)
        pauseOffersItem.setVisible(showPauseOffers)
        pauseOffersIcon.setVisible(showPauseOffers)
        cancelTaskItem.setVisible(showCancelItem)
        cancelTaskIcon.setVisible(showCancelItem)
        complaintItem.setVisible(showComplaintItem)
        complaintIcon.setVisible(showComplaintItem)
        taskDetailsItem.setVisible(canShowTaskDetails())

        taskDetailsItem.setOnClickListener(this::onTaskDetailsClick)
        startOffersItem.setOnClickListener(this::onStartOffersClick)
        pauseOffersItem.setOnClickListener(this::onPauseOffersClick)
        cancelTaskItem.setOnClickListener(this::onCancelTaskClick)
        shareTaskItem.setOnClickListener(this::onShareTaskClick)
        complaintItem.setOnClickListener(this::onComplaintClick)
    }

    /**
     * Receives the chosen action. onShowTaskDetails also gets the experiment flag the menu was
     * built with.
     */
    interface TaskCardPopupListener {
        fun onShare(shareText: String)
        fun onComplaint(taskId: Long)

        fun onShowTaskDetails(
            taskId: Long,
            isRecommendationsTaskPageExperimentEnabled: Boolean
        )

        fun onCancel(taskId: Long)
        fun onPauseOffers()
        fun onStartOffers()
    }
}
