/*
 * Renders PoliciesReducer results into PoliciesView and mirrors the reducer's progress flag onto
 * the progress indicator. Result2.Empty, which comes from a null repository result, shows the
 * empty state with retry disabled. Result2.Success fills the list, turning each policy into a view
 * row with a localized days-left label. It also shows a text that tells an empty list apart from a
 * filled one. The refresh indicator is hidden on both paths.
 */
package com.zalmefen.insuranceImpl.policies.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import res.PluralIds
import res.StringIds
import app.resources.ResourceProvider

class PoliciesViewBinder(
    reducer: PoliciesReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PoliciesView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<PoliciesReducer.Result2>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: PoliciesReducer.Result2, updateReason: UpdateReason2) {
        when (result) {
            is PoliciesReducer.Result2.Empty -> showLoading()
            is PoliciesReducer.Result2.Success -> showPolicies(result, updateReason)
        }
    }

    private fun showLoading() {
        view.setEmptyVisible(true)
        view.setContentVisible(true)
        view.setRetryButtonVisible(false)
        view.setCreatePolicyButtonVisible(false)
        view.setErrorVisible(false)
        view.hideRefreshing()
        view.setRetryEnabled(false)
    }

    private fun showPolicies(result: PoliciesReducer.Result2.Success, updateReason: UpdateReason2) {
        view.setEmptyVisible(false)
        view.setContentVisible(true)

        val isEmpty = result.policies.isEmpty()
        // This text goes through showError whether or not the list has any policies.
        val errorText = if (isEmpty) {
            resourcesManager.getString(StringIds.policiesEmptyText)
        } else {
            resourcesManager.getString(StringIds.policiesListText)
        }
        // A null subcategory name becomes an empty string. daysLeft is both the plural quantity
        // and the format argument, so a value of 3 picks the plural form for 3 and prints 3.
        val policies = result.policies.map {
            PoliciesView.InsurancePolicy(
                it.categoryId,
                it.subcategoryId,
                it.categoryName,
                it.subcategoryName.orEmpty(),
                resourcesManager.getQuantityString2(
                    PluralIds.daysLeft,
                    it.daysLeft,
                    it.daysLeft
                )
            )
        }

        view.showPolicies(policies)
        view.showError(errorText)
        view.setRetryButtonVisible(true)
        // Creating a policy is offered only when at least one policy exists.
        view.setCreatePolicyButtonVisible(!isEmpty)
        view.setErrorVisible(true)
        view.hideRefreshing()
        view.setRetryEnabled(true)
    }
}
