/*
 * Declares how a WheelsPresenter is created for a given WheelsFragment.
 */
package com.zalmefen.editTaskImpl.pages.wheels.presentation

import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsFragment

interface WheelsPresenterFactory {
    fun createPresenter(fragment: WheelsFragment): WheelsPresenter
}
