/*
 * Contract between the task list presenter and its screen: four commands for progress, pagination,
 * the create-task button and the row list, plus the row types that list may hold. TaskListItem is
 * sealed, so every row is one of the subclasses below, most of them stateless markers. TagItem
 * carries a tag's text and color into a Task row.
 */
package com.zalmefen.torteDor.pages.list.pages.list.presentation

import com.yandex.mobile.ads.nativeads.NativeAd
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType

interface TaskListView {
    fun showProgress(isVisible: Boolean)
    fun setPaginationVisible(isVisible: Boolean)
    fun setCreateTaskButtonVisible(isVisible: Boolean)
    /**
     * The presenter passes the complete row list on every call, built again from scratch each
     * time.
     */
    fun showItems(tasks: List<TaskListItem>)

    sealed class TaskListItem {
        // isHighlighted is the only mutable property. As a data class property it still takes part
        // in equals and hashCode, so changing it changes equality.
        data class Task(
            val id: Long,
            val title: String,
            val categoryId: Long,
            val address: String,
            val price: String,
            val statusTextVariantList: List<String>,
            val isRecommended: Boolean,
            val isSbr: Boolean,
            val isB2b: Boolean,
            val isParcelWorth: Boolean,
            val isVisited: Boolean,
            val tags: List<TagItem>,
            var isHighlighted: Boolean,
            val isOffered: Boolean,
        ): TaskListItem()

        data class Ad(val nativeAd: NativeAd) : TaskListItem()

        data object LoadMore : TaskListItem()

        data object InfluencerBanner : TaskListItem()

        data object Onboarding : TaskListItem()

        data object OfferedTasksInNotificationsBanner : TaskListItem()

        data class DisabledNotificationsOnboarding(
            val title: String,
            val description: String,
            val onboardingWasVisited: Boolean,
        ) : TaskListItem()

        data class OfferedTaskBanner(
            val id: Long,
            val title: String,
            val categoryIconUrl: String
        ) : TaskListItem()

        data object ReferralBanner : TaskListItem()
        // Its three properties are lateinit with private setters. equals, hashCode and toString
        // read all three, so calling any of them before every property is set throws. Equality
        // covers title, text and motivationType, and hashCode combines the same three with a
        // factor of 31.
        class Motivation protected constructor() : TaskListItem() {
            lateinit var title: String
                private set
            lateinit var text: String
                private set
            lateinit var motivationType: MotivationType
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Motivation) return false
                if (title != other.title) return false
                if (text != other.text) return false
                return motivationType == other.motivationType
            }

            override fun hashCode(): Int {
                return (title.hashCode() * 31 + text.hashCode()) * 31 + motivationType.hashCode()
            }

            override fun toString(): String {
                return "Motivation(title=$title, text=$text, motivationType=$motivationType)"
            }
        }

        data object EmptyTaskList : TaskListItem()

        data object CreateTaskBanner : TaskListItem()
    }

    data class TagItem(val text: String, val color: Int)
}
