/*
 * Declares the Retrofit call for one page of recommended tasks and the Gson shapes of its answer.
 * The call sends the page number, the page size and an optional search request id as query
 * parameters. It returns a CoroutineCall wrapping the item list, whose fields map to the server's
 * capitalised JSON names.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.data

import com.google.gson.annotations.SerializedName
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.UUID

/**
 * The recommended tasks from the server, a page at a time (written from QuariRaGateway, its caller:
 * only the fields it maps).
 */
interface SoldeFenApi {

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null searchUUID sends no
     * SearchRequestId.
     */
    @GET("tasks/recommendedTasks")
    fun fetchSoldeFen(
        @Query("Page") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("SearchRequestId") searchUUID: UUID?
    ): CoroutineCall<RecommendedTaskItemList>

    class RecommendedTaskItemList(
        @SerializedName("Items")
        val items: List<RecommendedTaskItem>
    ) {
        // Gson fills these fields by reflection and does not check Kotlin nullability, so a JSON
        // item that lacks a field typed non-null still gets null there.
        class RecommendedTaskItem(
            @SerializedName("Id") val id: Long,
            @SerializedName("Viewed") val isViewed: Boolean,
            @SerializedName("Name") val name: String,
            @SerializedName("CategoryCode") val categoryCode: Long,
            @SerializedName("Location") val location: Location,
            @SerializedName("StateCode") val stateCode: Int?,
            @SerializedName("IsRegular") val isRegular: Boolean,
            @SerializedName("DateNeedBegin") val dateNeedBegin: Double?,
            @SerializedName("DateNeedEnd") val dateNeedEnd: Double?,
            @SerializedName("TaskTimeType") val taskTimeType: Int?,
            @SerializedName("Amount") val amount: Int?,
            @SerializedName("Budget") val budget: Budget?,
            @SerializedName("IsSbr") val isSbr: Boolean,
            @SerializedName("IsB2B") val isB2b: Boolean,
            @SerializedName("CourierCargoCostGrade") val courierCargoCostGrade: Int?,
            @SerializedName("Tags") val tags: List<Tag>?,
            @SerializedName("HideTime") val hideTime: Boolean?
        )

        class Location(@SerializedName("Address") val address: String?)

        class Budget(@SerializedName("MinPrice") val minPrice: Int?, @SerializedName("MaxPrice") val maxPrice: Int?)

        class Tag(@SerializedName("Text") val text: String, @SerializedName("Color") val color: String)
    }
}
