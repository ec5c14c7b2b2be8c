/*
 * Builds a presenter bound to a given package fragment.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.presentation

import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment

internal interface GarneNoPackageFactory {

  fun createPresenter(fragment: GarneNoPackageFragment): GarneNoPackagePresenter
}
