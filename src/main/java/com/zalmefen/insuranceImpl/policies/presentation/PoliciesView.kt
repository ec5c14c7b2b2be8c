/*
 * Defines the display operations a policies screen offers. These toggle its progress, content,
 * create, retry, error and empty states, show an error message or a list of policies, and end a
 * refresh.
 */
package com.zalmefen.insuranceImpl.policies.presentation

interface PoliciesView {

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setCreatePolicyButtonVisible(isVisible: Boolean)

    fun setRetryButtonVisible(isVisible: Boolean)

    fun setErrorVisible(isVisible: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setRetryEnabled(isEnabled: Boolean)

    fun showError(message: String)

    fun showPolicies(policies: List<InsurancePolicy>)

    fun hideRefreshing()

    /**
     * One display-ready policy row; subCategoryId is nullable, while all the text fields are
     * required.
     */
    data class InsurancePolicy(
        val categoryId: Int,
        val subCategoryId: Int?,
        val title: String,
        val subtitle: String,
        val duration: String,
    )
}
