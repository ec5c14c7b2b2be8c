/*
 * Turns each successful QuariRaReducer state into calls on QuariRaView. The onResultUpdated
 * override drops anything but Success and passes it to render. render sets the error, progress and
 * placeholder visibility, then hands the view the rows from buildItems. buildItems maps each task
 * to a display-ready row, using buildStatusTexts and formatTimeRange for status lines and
 * PriceFormatter for the price. It then appends a load-more footer or a banner.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer.State as QuariRaState
import com.zalmefen.types.TaskState
import com.zalmefen.utils.capitalize
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resourceids.StringRes
import app.resources.ResourceProvider

internal class QuariRaPresenter(
    reducer: QuariRaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: QuariRaView,
    private val resourcesManager: ResourceProvider,
    private val formatter: ClusterDetailsFormatter
) : ReducerObserver<QuariRaState>(reducer, lifecycleOwner) {

    /**
     * Returns two variants when endTime is null and four otherwise: the start-to-end range and the
     * same range with remaining days counted, then both again with no start. Each is lowercased
     * before capitalize is applied; a task with only a start time gets two strings.
     */
    private fun formatTimeRange(startTime: Long?, endTime: Long?): List<String> {
        return buildList {
            add(formatter.formatDateRange(startTime, endTime).lowercase().capitalize())
            add(formatter.formatDateRange(startTime, endTime, countRemainingDays = true).lowercase().capitalize())
            if (endTime != null) {
                add(formatter.formatDateRange(null, endTime).lowercase().capitalize())
                add(formatter.formatDateRange(null, endTime, countRemainingDays = true).lowercase().capitalize())
            }
        }
    }

    /**
     * Rows come out in a fixed order: tasks, then the load-more footer, then at most one banner.
     * The banner checks call isEmpty on the list built so far, so a banner appears only when there
     * are no tasks (null or empty) and no footer.
     */
    private fun buildItems(result: QuariRaState.Success): List<QuariRaView.ListItem> {
        return buildList {
            result.tasks?.forEach { task ->
                val amount = task.budget.amount
                var priceLabel = ""
                // Priority: a positive budget amount, then budgetMin with its prefix, then
                // budgetMax with its prefix, else empty.
                val amountText = when {
                    // Only a strictly positive amount wins. With amount 0, budgetMin 500 and
                    // budgetMax 1000, the row shows the min prefix and 500, and budgetMax is
                    // ignored.
                    amount > 0 -> PriceFormatter.formatPrice(
                        price = amount, resourcesManager = resourcesManager
                    )
                    task.budget.budgetMin != null -> {
                        priceLabel = resourcesManager.getString(StringRes.pricePrefixMin)
                        PriceFormatter.formatPrice(
                            price = task.budget.budgetMin, resourcesManager = resourcesManager
                        )
                    }
                    task.budget.budgetMax != null -> {
                        priceLabel = resourcesManager.getString(StringRes.pricePrefixIncluded)
                        PriceFormatter.formatPrice(
                            price = task.budget.budgetMax, resourcesManager = resourcesManager
                        )
                    }
                    else -> ""
                }
                add(
                    QuariRaView.ListItem.TaskItem(
                        QuariRaView.Task(
                            id = task.id,
                            isVisited = task.isVisited,
                            title = task.name,
                            categoryId = task.taskCategoryId,
                            address = task.address ?: resourcesManager.getString(StringRes.addressMissing),
                            statusTextVariantList = buildStatusTexts(task),
                            price = "$priceLabel $amountText",
                            isSbr = task.isSbr,
                            isB2b = task.isB2b,
                            isParcelWorth = task.isParcelWorth,
                            tags = task.tags.map { QuariRaView.TagItem(text = it.text, color = it.color) },
                        )
                    )
                )
            }

            if (result.screenStatus.hasLoadMoreProgress) {
                add(
                    QuariRaView.ListItem.LoadingMoreItem
                )
            }

            // The influencer banner needs the feature enabled and not dismissed; once it is added
            // the list is no longer empty, so the create-task check below cannot also pass.
            if (isEmpty() && result.isInfluencersInviteBannerEnabled && !result.isInfluencersInviteBannerClosed) {
                add(
                    QuariRaView.ListItem.InfluencerBannerItem
                )
            }

            // This requires the influencer banner to be disabled, so when it is enabled but closed
            // neither banner shows. An executor with no tasks, the experiment on and
            // createdTasksCount 0 gets this banner; with a count of 1 they get nothing.
            if (isEmpty()
                && !result.isInfluencersInviteBannerEnabled
                && result.hasCreateTaskBannerExperiment
                && result.isExecutor
                && result.createdTasksCount == 0) {
                add(
                    QuariRaView.ListItem.CreateTaskBannerItem
                )
            }
        }
    }

    /**
     * Yields one or more status variants for the view to choose from. Non-regular tasks in the two
     * pending states get formatTimeRange output; every other state gets one string from its
     * user-facing status text id.
     */
    private fun buildStatusTexts(task: QuariRaState.Success.Task): List<String> {
        return when (task.taskState) {
            // regular tasks show a label instead of the time range
            TaskState.PENDING_MODERATOR_CANCEL,
            TaskState.PENDING_NEW_RESULTS -> {
                if (task.isRegular) {
                    listOf(
                        resourcesManager.getString(StringRes.regularTaskStatus)
                    )
                } else {
                    formatTimeRange(task.startTime, task.endTime)
                }
            }
            else -> listOf(resourcesManager.getString(task.taskState.taskStateForUser.statusTextId))
        }
    }

    /**
     * The two placeholders exclude each other. The onboarding one shows for an executor who has
     * not visited onboarding and has an empty task list; the plain one shows for every other empty
     * list. The == true checks mean a null task list shows neither. Items are pushed last, after
     * all visibility flags.
     */
    private fun render(result: QuariRaState.Success) {
        view.setNetworkErrorVisible(isVisible = result.screenStatus.hasNetworkError)
        val showOnboardingPlaceholder =
            result.onboardingWasVisited
                .not()
                    && result.tasks?.isEmpty() == true
                    && result.isExecutor

        val showEmptyPlaceholder = showOnboardingPlaceholder.not() && result.tasks?.isEmpty() == true

        view.showEmptyPlaceholder(isVisible = showEmptyPlaceholder)
        view.showEmptyState(isVisible = showOnboardingPlaceholder)
        view.setSplashProgressVisible(isVisible = result.screenStatus.hasSplashProgress)
        view.setLoadMoreProgressVisible(isVisible = result.screenStatus.hasLoadMoreProgress)
        view.showItems(buildItems(result))
    }

    /**
     * Other states cause no view calls, so the screen keeps whatever the last Success rendered.
     */
    override fun onResultUpdated(result: QuariRaState, updateReason: UpdateReason) {
        if (result is QuariRaState.Success) {
            render(result)
        }
    }
}
