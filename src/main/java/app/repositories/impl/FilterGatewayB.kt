package app.repositories.impl

import com.google.gson.annotations.SerializedName
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The task filter's count of the open tasks that the edited filter would show, asked with the
 * task list's query keys (the categories as one bit mask, the partly chosen categories'
 * subcategories one "sub" each). A null distance sends no radius.
 */
interface FilterGatewayB {

    @GET("tasks/tasksCount")
    fun countTasks(
        @Query("Category") categories: Long,
        @Query("sub") subCategories: List<Long>,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("Status") status: String,
        @Query("radius") distance: Float?,
        @Query("priceMin") minPrice: Int?,
        @Query("onlySbr") isSbrOnly: Boolean,
        @Query("onlyB2B") isB2BOnly: Boolean,
        @Query("onlyVacancies") onlyVacancies: Boolean,
        @Query("onlyVirtual") onlyVirtual: Boolean,
        @Query("noOffers") isWithoutOffersOnly: Boolean,
    ): CoroutineCall<TasksCount>

    data class TasksCount(
        @SerializedName("Count")
        val count: Int
    )
}
