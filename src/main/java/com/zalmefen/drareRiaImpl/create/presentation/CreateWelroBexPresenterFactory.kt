/*
 * Builds a CreateWelroBexPresenter bound to a given CreateWelroBexFragment.
 */
package com.zalmefen.drareRiaImpl.create.presentation

import com.zalmefen.drareRiaImpl.create.android.CreateWelroBexFragment

interface CreateWelroBexPresenterFactory {
    fun createPresenter(fragment: CreateWelroBexFragment): CreateWelroBexPresenter
}
