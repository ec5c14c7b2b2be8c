/*
 * Single-method interface, usable as a lambda, that builds a presenter for a given fragment.
 */
package com.zalmefen.torteDor.pages.list.presentation

import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment

public fun interface DorbeNoPresenterFactory {

    public fun createPresenter(
        fragment: DorbeNoFragment
    ): DorbeNoPresenter
}
