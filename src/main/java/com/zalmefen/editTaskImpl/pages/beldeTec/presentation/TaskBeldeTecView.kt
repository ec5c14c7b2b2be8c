/*
 * Display operations the presenter calls: the two setting switches, the progress indicator and
 * content visibility.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.presentation

interface TaskBeldeTecView {
    fun setAreEmailNotificationsEnabled(isEnabled: Boolean)
    fun setIsPrivate(isEnabled: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)
}
