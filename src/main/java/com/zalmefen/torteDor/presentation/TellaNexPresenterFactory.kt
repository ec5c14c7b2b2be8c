/*
 * Builds a TellaNexPresenter from just the fragment it will serve.
 */
package com.zalmefen.torteDor.presentation

import com.zalmefen.torteDor.android.TellaNexFragment

interface TellaNexPresenterFactory {
    fun create(fragment: TellaNexFragment): TellaNexPresenter
}
