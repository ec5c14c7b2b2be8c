package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import dh.c_2
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface RegisterDealApi {

    /**
     * No path is fixed here; the full address comes from the url argument, and the response body
     * is discarded.
     */
    @POST
    fun postRegisterDeal(
        @Url url: String,
        @Body request: RegisterDealRequestDto
    ): CoroutineCall<Unit>

    data class RegisterDealRequestDto(
        @c_2("TaskId") private val taskId: Long,
        @c_2("Offer") private val offer: RegisterDealOfferDto,
        @c_2("AuthorCardId") private val cardId: Long?
    ) {

        class RegisterDealOfferDto(
            @c_2("Id") private val id: Long,
            @c_2("Description") private val description: String,
            @c_2("Price") private val price: Int,
            @c_2("DateActual") private val dateActual: Long?,
            @c_2("IsSbr") private val isSbr: Boolean,
            @c_2("Version") private val version: Int,
        )
    }
}
