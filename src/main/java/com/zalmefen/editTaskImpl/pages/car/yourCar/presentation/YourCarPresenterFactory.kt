/*
 * Builds the screen's presenter bound to the given YourCarFragment.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.presentation

import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarFragment

interface YourCarPresenterFactory {
    fun create(fragment: YourCarFragment): YourCarPresenter
}
