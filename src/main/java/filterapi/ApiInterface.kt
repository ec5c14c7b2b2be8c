package filterapi

import com.google.gson.annotations.SerializedName
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

/**
 * The task filter's settings from the server: the distances the filter offers and the default one
 * (written from InitTaskFilterSettings, its caller).
 */
interface ApiInterface {

    @GET("tasks/filterSettings")
    fun fetchCategories(): CoroutineCall<Skill>

    data class Skill(
        @SerializedName("Distances")
        val distances: List<Float>,
        @SerializedName("DefaultDistance")
        val defaultDistance: Float
    )
}
