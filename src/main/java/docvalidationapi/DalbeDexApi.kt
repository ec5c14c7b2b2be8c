package docvalidationapi

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The document check (DalbeDex): the parameters the verification SDK starts with, registering the
 * user for the check, and uploading a document picture to the verification service.
 */
interface DalbeDexApi {

    /** approved: the user agreed to the check's charge. */
    @GET("dalbedex/paramsForSdk")
    fun getDalbeDexParams(@Query("approved") approved: Boolean): CoroutineCall<ApiResponse2<DalbeDexParamsDTO>>

    @POST("dalbedex/register")
    fun registerDalbeDex(): CoroutineCall<Unit>

    @Multipart
    @POST
    fun uploadImage(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Part metadata: MultipartBody.Part,
        @Part content: MultipartBody.Part
    ): CoroutineCall<Unit>
}
