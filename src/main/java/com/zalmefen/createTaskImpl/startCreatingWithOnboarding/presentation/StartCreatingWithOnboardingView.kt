/*
 * Contract the presenter drives: a typed item list, plus progress, content visibility and
 * placeholder text. Each item has a Long id, and the three fixed items use distinct negative
 * constants.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types.StartCreatingWithOnboardingTaskStatus

interface StartCreatingWithOnboardingView {

    fun showItems(items: List<Item>)
    fun setProgressVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)
    fun setPlaceholder(placeholder: String)

    sealed class Item {
        abstract val id: Long

        // Fields arrive already formatted for display; newOffers and actionButtonText are null
        // when the presenter has no badge or button text for the row.
        data class Task(
            override val id: Long,
            val title: String,
            val subtitle: String,
            val newOffers: String?,
            val categoryId: Long,
            val waitingForOffersVisible: Boolean,
            val actionButtonText: String?,
            val taskStatus: StartCreatingWithOnboardingTaskStatus
        ) : Item()

        data object GoToMyTasks : Item() {
            override val id: Long = -101L
        }

        data object Onboarding : Item() {
            override val id: Long = -102L
        }

        // The id defaults to -103 and only tasksCount varies, so spacers with different counts
        // share an id but are unequal data objects.
        data class Spacer(
            override val id: Long = -103L,
            val tasksCount: Int
        ) : Item()
    }
}
