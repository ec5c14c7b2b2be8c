/*
 * Lists the three setters the presenter calls to draw a Success state.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation

interface FinishTaskLannoNorView {

    fun setScore(score: Int)
    fun setNotRecommended(isSelected: Boolean)
    fun setWasAnotherExecutor(isSelected: Boolean)
}
