/*
 * Declares a Retrofit POST endpoint whose full address is passed with each call, plus the
 * Gson-mapped body it sends: a task id, one nested offer and an optional card id. The response is
 * typed as Unit, so no body value is read.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface RegisterDealApi {

    @POST
    fun postRegisterDeal(
        @Url url: String,
        @Body request: RegisterDealRequestDto
    ): CoroutineCall<Unit>

    /**
     * All properties are private, so their values leave the object only through Gson under the
     * SerializedName keys.
     */
    data class RegisterDealRequestDto(
        @SerializedName("TaskId") private val taskId: Long,
        @SerializedName("Offer") private val offer: RegisterDealOfferDto,
        @SerializedName("AuthorCardId") private val cardId: Long?
    ) {

        class RegisterDealOfferDto(
            @SerializedName("Id") private val id: Long,
            @SerializedName("Description") private val description: String,
            @SerializedName("Price") private val price: Int,
            @SerializedName("DateActual") private val dateActual: Long?,
            @SerializedName("IsSbr") private val isSbr: Boolean,
            @SerializedName("Version") private val version: Int,
        )
    }
}
