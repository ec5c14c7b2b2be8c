/*
 * Retrofit GET endpoints for two configuration DTOs, each returned as a CoroutineCall, with paths
 * relative to the base URL.
 */
package app.config2

import api.dto.AdfoxConfigDTO
import api.dto.ConfigDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

interface ConfigApi {

    @GET("Service/GetConfig")
    fun getConfig(): CoroutineCall<ConfigDTO>

    @GET("Service/AdfoxConfig")
    fun getAdfoxConfig(): CoroutineCall<AdfoxConfigDTO>
}
