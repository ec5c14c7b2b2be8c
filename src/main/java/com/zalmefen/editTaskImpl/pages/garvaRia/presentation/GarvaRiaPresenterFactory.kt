/*
 * Declares the single way to build a GarvaRiaPresenter from a GarvaRiaFragment.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.presentation

import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaFragment

/**
 * Фабрика [GarvaRiaPresenter]
 */
interface GarvaRiaPresenterFactory {
    fun create(fragment: GarvaRiaFragment): GarvaRiaPresenter
}
