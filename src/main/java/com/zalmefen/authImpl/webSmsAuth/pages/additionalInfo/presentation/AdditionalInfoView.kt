/*
 * Screen operations the presenter drives: filling email and name, setting both consent checkboxes,
 * toggling per-field error marks, and controlling form enablement, promo and hint visibility and
 * progress.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

interface AdditionalInfoView {
    fun setEmail(email: String)
    fun setName(name: String)
    fun setSubscriptionChecked(checked: Boolean)
    fun setAgreementChecked(checked: Boolean)
    fun setEmailError(isError: Boolean)
    fun setNameError(isError: Boolean)
    fun setPdnError(isError: Boolean)
    fun setFormEnabled(enabled: Boolean)
    fun setPromoVisible(visible: Boolean)
    fun setHintVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
}
