/*
 * Setters the presenter drives: scores arrive as raw Ints, while progress and submit are
 * independent flags.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation

interface ScoringDeclinedForExecutorView {
    fun setPoliteness(politeness: Int)
    fun setAdequacy(adequacy: Int)
    fun setPunctuality(punctuality: Int)
    fun setProgressVisible(isVisible: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
}
