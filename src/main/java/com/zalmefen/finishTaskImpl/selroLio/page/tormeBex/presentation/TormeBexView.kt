/*
 * Defines what TormeBexPresenter fills in: three Int ratings, a score-intent toggle and its
 * enabled flag.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation

interface TormeBexView {
    fun setScoreIntentEnabled(enabled: Boolean)

    fun setPoliteness(value: Int)
    fun setPunctuality(value: Int)
    fun setAdequacy(value: Int)

    fun setScoreIntent(value: Boolean)
}
