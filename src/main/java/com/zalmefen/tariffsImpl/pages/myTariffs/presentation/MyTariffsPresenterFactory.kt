/*
 * Creates a MyTariffsPresenter tied to the given MyTariffsFragment; the fragment is the only thing
 * the caller passes in.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.presentation

import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment

/**
 *
 * Фабрика для [MyTariffsPresenter]
 *
 */
internal interface MyTariffsPresenterFactory {
    fun create(fragment: MyTariffsFragment): MyTariffsPresenter
}
