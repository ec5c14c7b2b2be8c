/*
 * Declares how a score step presenter is built from its fragment, leaving the wiring to
 * implementations.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation

import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment

interface FinishTaskLannoNorPresenterFactory {

    fun createPresenter(fragment: FinishTaskLannoNorFragment): FinishTaskLannoNorPresenter
}
