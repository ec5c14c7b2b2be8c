/*
 * Builds a QuariRaPresenter for a given QuariRaFragment; the implementation supplies the
 * presenter's other dependencies.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.presentation

import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment

internal interface QuariRaPresenterFactory {
    fun create(fragment: QuariRaFragment): QuariRaPresenter
}
