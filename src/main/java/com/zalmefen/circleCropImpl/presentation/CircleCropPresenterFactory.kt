/*
 * Creates a CircleCropPresenter bound to one given CircleCropFragment.
 */
package com.zalmefen.circleCropImpl.presentation

import com.zalmefen.circleCropImpl.android.CircleCropFragment

interface CircleCropPresenterFactory {
    fun createPresenter(fragment: CircleCropFragment): CircleCropPresenter
}
