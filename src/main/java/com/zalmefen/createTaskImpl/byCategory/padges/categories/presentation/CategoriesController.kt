/*
 * Drives the category-picking screen from connection and click events. On the first connection it
 * runs initCategories, refreshes the UI and then loads categories, acting only on a load error;
 * later connections only refresh the UI. A click fetches the category's info and, on success,
 * sends an analytics event before either navigating to a URL or asking the view to open
 * subcategory selection.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation

import analytics.core.EventHandler
import app.analytics.events.CategorySelectEvent
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.GetCategoryInfo
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.InitCategories
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.LoadCategories
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

public class CategoriesController(
  baseControllerDependencies: BaseControllerDependencies,
  defaultCoroutineContext: CoroutineContext,
  updater: UiUpdater,
  private val analyticsManager: EventHandler,
  private val initCategories: InitCategories,
  private val loadCategories: LoadCategories,
  private val getCategoryInfo: GetCategoryInfo,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

  fun onCategoryClick(categoryId: Long) {
    runThrottled {
      launchCoroutine {
        val info = getCategoryInfo.execute(categoryId)
        // Any result other than Success is dropped: no analytics event, no navigation and no view
        // action.
        if (info is GetCategoryInfo.Result.Success) {
          analyticsManager.handleEvent(
            CategorySelectEvent(
              categoryName = info.apiCode,
              categoryId = categoryId
            )
          )
          // A non-null location wins: such info opens that URL, titled by its description, while a
          // null location sends ShowSelectSubcategoryScreen for the same categoryId.
          if (info.location != null)
            navigate(OpenYoudoUrlRequest(info.location, info.description))
          else
            sendViewAction(
              CategoriesViewAction.ShowSelectSubcategoryScreen(
                categoryId,
                info.description
              )
            )
        }
      }
    }
  }

  override fun notifyConnected(isFirstConnection: Boolean) {
    if (isFirstConnection) launchTask {
      // initCategories runs before the first updateUi, and the load is launched only after both,
      // so the UI is refreshed from initialised data before loading starts.
      initCategories.execute()
      updateUi()
      launchTaskWithProgress {
        // Only the error result is acted on here.
        when (val result = loadCategories.execute()) {
          is LoadCategories.Result.Error -> showError(result.networkError)
          is LoadCategories.Result.Success -> Unit
        }
      }
    }
    else {
      updateUi()
    }
  }
}
