package templatesapi

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The executor's offer templates: the list, saving one (id 0 creates it) and removing one. */
interface ApiInterface {

    @GET("templates/get")
    fun getTemplates(): CoroutineCall<List<TemplateDTO>>

    @POST("templates/save")
    fun saveTemplate(@Body request: TemplateRequest): CoroutineCall<Unit>

    @POST("templates/remove")
    fun removeTemplate(@Body request: TemplateRequest): CoroutineCall<Unit>
}
