/*
 * Turns reducer results into the flat row list the task screen shows, and forwards progress flags
 * to the view. The observer base delivers onStateUpdated for progress and onResultUpdated for
 * results. An Empty state shows a single empty row; a Value state goes through applyResult, which
 * first updates the cached native ad from the update reason and then calls buildItems. buildItems
 * places at most one top banner from mapBanner, then the task rows from mapTasks with the ad and
 * at most one promo banner inserted, then trailing loading or empty rows. The nativeAd field is
 * the only state kept between updates, so an ad stays across results until an AdError reason
 * arrives.
 */
package com.zalmefen.torteDor.pages.list.pages.list.presentation

import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.nativeads.NativeAd
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer.State.Value.Task.AddressType.Kilometers
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer.State.Value.Task.AddressType.LocalityDefault
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer.State.Value.Task.AddressType.Meters
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer.State.Value.Task.AddressType.Remote
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.resourceids.StringRes
import app.resources.ResourceProvider

internal class TaskListPresenter(
    reducer: TaskListReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskListView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<TaskListReducer.State>(reducer, lifecycleOwner) {

    /**
     * Last ad delivered by an AdLoaded reason. It is reused in every rebuild until an AdError
     * reason clears it, and other reasons leave it as it is.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Picks at most one top banner. Branches are checked in order and the first match wins: an
     * unhidden last offered task, then the notifications banner, then referral, then onboarding,
     * then the disabled-notifications banner. Null means no banner row.
     */
    private fun mapBanner(value: TaskListReducer.State.Value): TaskListView.TaskListItem? {
        return when {
            // A lastOfferHidden of false can only match when offeredTasksInfo is non-null, so
            // offeredTasksInfo is non-null inside this branch.
            value.offeredTasksInfo?.lastOfferedTask != null && value.offeredTasksInfo?.lastOfferHidden == false -> {
                TaskListView.TaskListItem.OfferedTaskBanner(
                    id = value.offeredTasksInfo.lastOfferedTask.id,
                    title = resourcesManager.getString(StringRes.offeredTaskBannerTitle, value.offeredTasksInfo.lastOfferedTask.name),
                    categoryIconUrl = ServerUrlResolver.categoryIconUrl(value.offeredTasksInfo.lastOfferedTask.category),
                )
            }
            value.offeredTasksInfo?.lastOfferHidden == true && value.offeredTasksInfo.moreNotViewedOffers -> {
                TaskListView.TaskListItem.OfferedTasksInNotificationsBanner
            }
            value.hasReferralBanner -> {
                TaskListView.TaskListItem.ReferralBanner
            }
            value.onboardingWasVisited.not() && value.isPushNotificationsEnabled && value.isExecutor -> {
                // Unlike the other branches, this one also acts on the view: choosing the
                // onboarding row turns pagination visibility on.
                view.setPaginationVisible(true)
                TaskListView.TaskListItem.Onboarding
            }
            value.isNeedToShowDisabledNotificationsOnboarding && value.isExecutor -> {
                mapNotificationBanner(value)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Title and description both switch to the visited variants when onboarding was already
     * visited, and the flag is also copied into the item.
     */
    private fun mapNotificationBanner(result: TaskListReducer.State.Value): TaskListView.TaskListItem {
        return TaskListView.TaskListItem.DisabledNotificationsOnboarding(
            title = if (result.onboardingWasVisited) resourcesManager.getString(StringRes.notificationsOnboardingVisitedTitle)
            else resourcesManager.getString(StringRes.notificationsOnboardingTitle),
            description = if (result.onboardingWasVisited) resourcesManager.getString(StringRes.notificationsOnboardingVisitedDescription)
            else resourcesManager.getString(StringRes.notificationsOnboardingDescription),
            onboardingWasVisited = result.onboardingWasVisited,
        )
    }

    /**
     * Builds the address line. A locality shows the address alone, or an empty string when it is
     * null, and remote tasks show a fixed string. Distance types format the value in meters or
     * kilometers and combine it with the address through one shared template.
     */
    private fun getTaskStatusText(task: TaskListReducer.State.Value.Task): String {
        return task.addressType.let { addressType ->
            when (addressType) {
                LocalityDefault -> {
                    task.address.orEmpty()
                }
                Remote -> {
                    resourcesManager.getString(StringRes.remoteAddress)
                }
                is Meters -> {
                    val how_far_text = resourcesManager.getString(StringRes.distanceMeters, addressType.value)
                    resourcesManager.getString(StringRes.distanceWithAddress, how_far_text, task.address.orEmpty())
                }
                is Kilometers -> {
                    val how_far_text = resourcesManager.getString(StringRes.distanceKilometers, addressType.value)
                    resourcesManager.getString(StringRes.distanceWithAddress, how_far_text, task.address.orEmpty())
                }
            }
        }
    }

    /**
     * Assembles rows in display order: an optional top banner, then the tasks with the ad and
     * promo rows inserted, then LoadMore and EmptyTaskList at the end.
     */
    private fun buildItems(value: TaskListReducer.State.Value): List<TaskListView.TaskListItem> {
        val items = mutableListOf<TaskListView.TaskListItem>()
        mapBanner(value)?.let { bannerItem ->
            items.add(bannerItem)
        }
        var tasks = mapTasks(value).toMutableList<TaskListView.TaskListItem>()

        // The ad goes after the seventh task, or at the end of a shorter non-empty list
        var shouldKeepImmediateAd = false
        // With 10 tasks the ad goes in at index 7, so rows 0 to 6 are tasks and the ad follows
        // them. With 3 tasks the ad is appended as the fourth row, and with no tasks no ad is
        // shown.
        if (nativeAd != null && (tasks.size >= 7 || tasks.isNotEmpty())) {
            val adItem = TaskListView.TaskListItem.Ad(nativeAd!!)
            if (tasks.size >= 7) {
                tasks.add(7, adItem)
            } else {
                tasks.add(adItem)
            }
            // Uses the reducer's list size, not the local rows. With exactly one task the rows are
            // [task, ad], and a promo banner inserted at index 1 would land between them, so both
            // promo insertions below are skipped.
            shouldKeepImmediateAd = value.taskList.size == 1
        }

        // The influencer banner goes in at index 1, right after the first task row, only when it
        // is enabled and has not been closed.
        if (tasks.isNotEmpty() && !shouldKeepImmediateAd && value.isInfluencersInviteBannerEnabled && !value.isInfluencersInviteBannerClosed) {
            tasks.add(1, TaskListView.TaskListItem.InfluencerBanner)
        }

        // Requires the influencer banner to be disabled, so at most one of the two promo banners
        // appears. It applies only to executors who have created no tasks.
        if (tasks.isNotEmpty() && !shouldKeepImmediateAd && !value.isInfluencersInviteBannerEnabled && value.hasCreateTaskBannersExperiment && value.isExecutor && value.createdTasksCount == 0) {
            tasks.add(1, TaskListView.TaskListItem.CreateTaskBanner)
        }

        items.addAll(tasks)
        // LoadMore needs the local rows to be non-empty, so a page that is loading with no tasks
        // shows no footer.
        if (value.isNextPageLoading && tasks.isNotEmpty()) {
            items.add(TaskListView.TaskListItem.LoadMore)
        }
        // Checked against the reducer's list, so a top banner can still appear above the empty
        // row.
        if (value.taskList.isEmpty()) {
            items.add(TaskListView.TaskListItem.EmptyTaskList)
        }

        return items
    }

    private fun mapTasks(value: TaskListReducer.State.Value): List<TaskListView.TaskListItem.Task> {
        return value.taskList.map { task ->
            TaskListView.TaskListItem.Task(
                id = task.id,
                title = task.name,
                categoryId = task.categoryId,
                address = getTaskStatusText(task),
                price = task.price,
                statusTextVariantList = task.statusTextVariantList,
                isRecommended = task.isRecommended,
                isSbr = task.isSbr,
                isB2b = task.isB2b,
                isParcelWorth = task.isParcelWorth,
                isVisited = task.isVisited,
                isHighlighted = task.isHighlighted,
                isOffered = task.isOffered,
                tags = task.tags.map { tag -> TaskListView.TagItem(tag.text, tag.color) }
            )
        }
    }

    /**
     * Used for the reducer's Empty state: it replaces every row with the empty row and hides both
     * pagination and the create-task button. nativeAd keeps its current value.
     */
    private fun showEmptyState() {
        view.showItems(listOf(TaskListView.TaskListItem.EmptyTaskList))
        view.setPaginationVisible(false)
        view.setCreateTaskButtonVisible(false)
    }

    /**
     * The cached ad is updated before the rows are built, so a newly loaded ad appears, or a
     * failed one disappears, in the same pass.
     */
    private fun applyResult(result: TaskListReducer.State.Value, updateReason: UpdateReason2) {
        when (updateReason) {
            is AdUpdateReason.AdError -> {
                nativeAd = null
            }
            is AdUpdateReason.AdLoaded -> {
                nativeAd = updateReason.nativeAd
            }
            else -> {
            }
        }
        view.showItems(buildItems(result))
        // Create-task button visibility follows the pull-to-refresh flag from the state.
        view.setCreateTaskButtonVisible(result.isPullToRefreshVisible)
    }

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        // Progress changes only toggle the progress indicator; rows are rebuilt in
        // onResultUpdated.
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: TaskListReducer.State, updateReason: UpdateReason2) {
        when (result) {
            TaskListReducer.State.Empty -> showEmptyState()
            is TaskListReducer.State.Value -> applyResult(result, updateReason)
        }.exhaustive
    }
}
