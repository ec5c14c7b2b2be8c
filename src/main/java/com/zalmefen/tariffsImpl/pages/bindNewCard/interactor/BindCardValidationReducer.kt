/*
 * Builds the card form's validation state by reading three flags from the shared LoadingFlags
 * container and packing them into a Result of per-field error booleans.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.interactor

import com.zalmefen.presentation.updater.BaseReducer
import app.flags2.LoadingFlags

class BindCardValidationReducer(
    private val container: LoadingFlags,
) : BaseReducer<BindCardValidationReducer.Result>() {

    data class Result(
        val numberHasError: Boolean,
        val dateHasError: Boolean,
        val cvvHasError: Boolean
    )

    override suspend fun reduceState(): Result {
        val cvv = container.isPendingUpdate
        val date = container.isRefreshing
        val number = container.isLoading
        /**
         * The arguments follow Result's field order (number, date, cvv), so number comes from
         * isLoading and cvv from isPendingUpdate.
         */
        return Result(number, date, cvv)
    }
}
