/*
 * Contract for creating the RalvoLiaPresenter that serves a given RalvoLiaFragment.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation

import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaFragment

interface RalvoLiaPresenterFactory {

    fun createPresenter(fragment: RalvoLiaFragment): RalvoLiaPresenter
}
