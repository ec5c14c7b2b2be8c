/*
 * Builds a TormeBexPresenter for the given TormeBexFragment, which serves as its view.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment

interface TormeBexPresenterFactory {
    fun create(view: TormeBexFragment): TormeBexPresenter
}
