/*
 * Creates a BriveTroPresenter bound to the given BriveTroFragment as its owner.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.presentation

import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroFragment

interface BriveTroPresenterFactory {
    fun create(owner: BriveTroFragment): BriveTroPresenter
}
