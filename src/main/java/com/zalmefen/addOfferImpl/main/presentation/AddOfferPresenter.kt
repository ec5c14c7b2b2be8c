/*
 * Contract for finishing, going back, closing or opening a page in the add-offer flow;
 * AddOfferController implements it.
 */
package com.zalmefen.addOfferImpl.main.presentation

import qualeRix.AddOfferAction as AddOfferPage

interface AddOfferPresenter {
    suspend fun finishAddOfferWithSuccess(successWasShown: Boolean)

    suspend fun finish()

    /**
     * Нажата кнопка назад
     */
    fun goBack()

    fun close()

    /**
     * Открыть страницу
     */
    fun navigateTo(page: AddOfferPage)
}
