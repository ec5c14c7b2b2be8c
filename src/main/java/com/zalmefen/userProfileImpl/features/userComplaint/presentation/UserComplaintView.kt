/*
 * Display operations the complaint presenter calls to render state and progress.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.presentation

interface UserComplaintView {
    fun setReasonText(text: String)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showProgress(isVisible: Boolean)
}
