package app.presentation

import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment

/**
 * Builds a DalbeDexSuccessPresenter for a given fragment, so callers never construct one
 * directly.
 */
interface DalbeDexSuccessPresenterFactory {
    fun createPresenter(fragment: DalbeDexSuccessFragment): DalbeDexSuccessPresenter
}
