/*
 * Turns each ExecutorTasksState from the reducer into calls on ExecutorTasksView. Empty hides the
 * content. Success fills three sections (jobs, offers and spoiled offers), sets the title and
 * badge from the total job count, and decides whether the create-task banner shows. Each task
 * group is mapped to a TasksItem with a localized title, an icon and count text.
 */
package com.zalmefen.myTasksImpl.pages.executor.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.types.TaskType
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import res.Dimens
import res.Drawables
import res.Plurals
import res.Strings
import app.resources.ResourceProvider

class ExecutorTasksPresenter(
  reducer: ExecutorTasksReducer,
  lifecycleOwner: LifecycleOwner,
  private val view: ExecutorTasksView,
  private val resourcesManager: ResourceProvider
) : ReducerObserver<ExecutorTasksReducer.ExecutorTasksState>(reducer, lifecycleOwner) {

  override fun onResultUpdated(result: ExecutorTasksReducer.ExecutorTasksState, updateReason: UpdateReason) {
    when (result) {
      ExecutorTasksReducer.ExecutorTasksState.Empty -> view.setContentVisible(isVisible = false)
      is ExecutorTasksReducer.ExecutorTasksState.Success -> {
        view.setContentVisible(isVisible = true)
        // True if any of the three lists has entries. It drives the empty view and, together with
        // the banner flag, the button.
        val hasJobs = result.executorJobs.isNotEmpty()
          || result.executorOffers.isNotEmpty()
          || result.executorSpoiledOffers.isNotEmpty()
        // The banner needs the experiment flag, a verified user and zero created tasks. For
        // example, a verified user in the experiment who has one created task sees no banner.
        val shouldShowCreateTaskBanner = result.hasCreateTaskBannerExperiment && result.isVerified && result.createdTasksCount == 0
        val allJobsCount = result.totalExecutorJobs
        view.apply {
          setEmptyViewVisible(isVisible = !hasJobs)
          setButtonVisible(isVisible = hasJobs || shouldShowCreateTaskBanner)
          // The badge and the title both use totalExecutorJobs rather than the list sizes.
          setBadgeVisible(isVisible = allJobsCount > 0)
          setTitle(resourcesManager.getQuantityString2(Plurals.executorTasksCount, allJobsCount, allJobsCount))
          setFirstSectionItems(result.executorJobs.map { it.toTasksItem() })
          // All three paddings are first reset to 0, so padding from an earlier state does not
          // persist. At most one of them is raised below.
          setFirstSectionPadding(padding = 0)
          setSecondSectionVisible(isVisible = result.executorOffers.isNotEmpty())
          setSecondSectionItems(result.executorOffers.map { it.toTasksItem() })
          setSecondSectionPadding(padding = 0)
          setThirdSectionVisible(isVisible = result.executorSpoiledOffers.isNotEmpty())
          setThirdSectionItems(result.executorSpoiledOffers.map { it.toTasksItem() })
          setThirdSectionPadding(padding = 0)
        }
        val bottomPadding = resourcesManager.getDimensionPixelSize3(Dimens.sectionBottomPadding)
        // The last non-empty section gets the bottom padding unless the banner is shown
        if (!shouldShowCreateTaskBanner) {
          view.apply {
            // Only the first matching branch applies. With both spoiled offers and offers present,
            // only the third section gets bottomPadding. With only jobs and totalExecutorJobs of
            // 3, the first section gets it. If every list is empty and the total is 0, no padding
            // is set.
            when {
              result.executorSpoiledOffers.isNotEmpty() -> setThirdSectionPadding(bottomPadding)
              result.executorOffers.isNotEmpty() -> setSecondSectionPadding(bottomPadding)
              allJobsCount > 0 -> setFirstSectionPadding(bottomPadding)
            }
          }
        }
        // The placeholder follows the banner flag, which is also why no section takes the bottom
        // padding while it shows.
        view.setPlaceholderVisible(isVisible = shouldShowCreateTaskBanner)
      }
    }
  }

  private fun ExecutorTasksReducer.ExecutorTasksState.Success.TasksInfo.toTasksItem(): ExecutorTasksView.TasksItem {
    @StringRes
    val title: Int
    @DrawableRes
    val icon: Int
    // Each branch assigns both title and icon. Several types share defaultIcon, and CANCELED
    // reuses inCourtIcon.
    when (taskType) {
      TaskType.TOTAL -> {
        title = Strings.totalTitle
        icon = Drawables.defaultIcon
      }
      TaskType.IN_PROGRESS -> {
        title = Strings.inProgressTitle
        icon = Drawables.inProgressIcon
      }
      TaskType.FINISHED -> {
        title = Strings.finishedTitle
        icon = Drawables.finishedIcon
      }
      TaskType.UNDONE -> {
        title = Strings.undoneTitle
        icon = Drawables.defaultIcon
      }
      TaskType.IN_COURT -> {
        title = Strings.inCourtTitle
        icon = Drawables.inCourtIcon
      }
      TaskType.OPENED -> {
        title = Strings.openedTitle
        icon = Drawables.openedIcon
      }
      TaskType.ARCHIVE -> {
        title = Strings.archiveTitle
        icon = Drawables.defaultIcon
      }
      TaskType.DRAFTS -> {
        title = Strings.draftsTitle
        icon = Drawables.defaultIcon
      }
      TaskType.CANCELED -> {
        title = Strings.canceledTitle
        icon = Drawables.inCourtIcon
      }
    }.exhaustive
    // The description is the tasksCount plural text for this group.
    return ExecutorTasksView.TasksItem(
      taskType = taskType,
      iconId = icon,
      title = resourcesManager.getString(title),
      description = resourcesManager.getQuantityString2(
        Plurals.tasksCount,
        tasksCount,
        tasksCount
      ))
  }
}
