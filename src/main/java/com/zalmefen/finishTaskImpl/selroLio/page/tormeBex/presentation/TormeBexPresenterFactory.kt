/*
 * Declares how a TormeBexPresenter is built for a given TormeBexFragment.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation

import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment

interface TormeBexPresenterFactory {
    fun create(fragment: TormeBexFragment): TormeBexPresenter
}
