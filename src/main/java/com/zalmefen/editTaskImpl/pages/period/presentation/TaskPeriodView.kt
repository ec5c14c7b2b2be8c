/*
 * Display calls the presenter makes: the two date texts and progress visibility.
 */
package com.zalmefen.editTaskImpl.pages.period.presentation

interface TaskPeriodView {
    fun showBeginDate(date: String)
    fun showEndDate(date: String)
    fun setProgressVisible(isVisible: Boolean)
}
