/*
 * Builds an AutoModelPresenter bound to the given AutoModelFragment.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.presentation

import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelFragment

interface AutoModelPresenterFactory {
    fun create(fragment: AutoModelFragment): AutoModelPresenter
}
