/*
 * Display contract the presenter drives: three integer scores plus overall page visibility.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation

interface ScoringAcceptedForExecutorView {
    fun setPoliteness(score: Int)
    fun setPunctuality(score: Int)
    fun setAdequacy(score: Int)
    fun setVisible(isVisible: Boolean)
}
