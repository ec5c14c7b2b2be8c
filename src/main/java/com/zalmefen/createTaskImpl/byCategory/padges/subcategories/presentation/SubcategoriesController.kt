/*
 * Runs the subcategories screen's work. On the first connection it prepares state, refreshes the
 * UI, then loads the subcategories of the requested category under a progress indicator and shows
 * any network error. A subcategory click looks up that subcategory and, only when it is found,
 * sends a selection event and navigates onward with both ids. The load result is used only for
 * error reporting, so this controller never passes loaded data to the view itself.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation

import analytics.core.EventHandler
import app.analytics.events.SubcategorySelectEvent
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.GetSubcategoryInfo
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.InitSubcategories
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.LoadSubcategories
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class SubcategoriesController(
        baseControllerDependencies: BaseControllerDependencies,
        defaultCoroutineContext: CoroutineContext,
        updater: UiUpdater,
        private val request: SubcategoriesFragmentRequest,
        private val analyticsManager: EventHandler,
        private val initSubcategories: InitSubcategories,
        private val loadSubcategories: LoadSubcategories,
        private val getSubcategoryInfo: GetSubcategoryInfo
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Init and load run only on the first connection; later reconnects only refresh the UI and
     * never reload.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Steps in this block run in order, so init finishes before the first updateUi, and
            // the load starts only after both.
            launchInScope {
                initSubcategories.execute()
                updateUi()
                launchTaskWithProgress {
                    // Success carries nothing this controller uses; only an Error is acted on, by
                    // passing its networkError to showError.
                    when (val result = loadSubcategories.execute(request.categoryId)) {
                        is LoadSubcategories.Result.Error -> {
                            showError(result.networkError)
                        }
                        is LoadSubcategories.Result.Success -> Unit
                    }
                }
            }
        } else {
            updateUi()
        }
    }

    fun onSubcategoryClick(subcategoryId: Long) {
        runThrottled {
            launchTask {
                // Empty means no info for this id, and the click then does nothing: no analytics
                // event and no navigation.
                when (val result = getSubcategoryInfo.execute(subcategoryId)) {
                    is GetSubcategoryInfo.Result.Success -> {
                        // The event is sent before navigating, and its name comes from the lookup
                        // result, not from any title the screen holds.
                        analyticsManager.handleEvent(SubcategorySelectEvent(
                                subcategoryName = result.title,
                                subcategoryId = subcategoryId
                        ))
                        // Pairs the category from this screen's request with the clicked
                        // subcategory; for example, category 5 and subcategory 12 give Manual(5,
                        // 12).
                        navigate(IxsaRaRequest.Manual(request.categoryId, subcategoryId))
                    }
                    is GetSubcategoryInfo.Result.Empty -> Unit
                }
            }
        }
    }
}
