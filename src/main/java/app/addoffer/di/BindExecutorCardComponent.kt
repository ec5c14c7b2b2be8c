/*
 * Declares the injection contract for the bind-executor-card page: it injects a fragment and
 * exposes its presenter factory.
 */
package app.addoffer.di

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory

interface BindExecutorCardComponent {
    fun inject(editOfferFragment: BindExecutorCardFragment)
    fun getPresentationFactory(): BindExecutorCardPresenterFactory
}
