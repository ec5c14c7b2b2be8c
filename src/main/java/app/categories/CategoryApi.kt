package app.categories

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

/**
 * The category calls of the server: the categories in which the signed-in executor agrees to
 * CalreRen (written from GetAgreeCalreRenCategories, its only caller).
 */
interface CategoryApi {
    @GET("categories/agreecalrerencategories")
    fun getAgreeCalreRenCategories(): CoroutineCall<AgreeCalreRenCategoriesDTO>
}
