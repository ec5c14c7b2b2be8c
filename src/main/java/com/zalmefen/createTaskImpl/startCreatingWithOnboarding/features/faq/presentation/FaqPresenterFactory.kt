/*
 * A contract for building the FaqPresenter that belongs to a given FaqFragment, leaving the supply
 * of its dependencies to implementations.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.presentation

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.android.FaqFragment

internal interface FaqPresenterFactory {
    fun create(fragment: FaqFragment): FaqPresenter
}
