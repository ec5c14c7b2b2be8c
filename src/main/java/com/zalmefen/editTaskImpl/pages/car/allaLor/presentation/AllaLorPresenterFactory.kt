/*
 * Declares how an AllaLorPresenter is created for a given AllaLorFragment.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.presentation

import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorFragment

interface AllaLorPresenterFactory {

    fun create(fragment: AllaLorFragment): AllaLorPresenter
}
