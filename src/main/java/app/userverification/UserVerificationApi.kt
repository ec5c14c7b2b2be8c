/*
 * Retrofit endpoints for the user verification flow. They read personal info and restore state,
 * save personal info, contacts, subcategories and work experience, and decline or restore
 * verification. Each call returns a CoroutineCall.
 */
package app.userverification

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import api.ApiResponse2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserVerificationApi {
    @GET("UserVerification/GetPersonalInfo")
    fun getPersonalInfo(): CoroutineCall<PersonalInfoDTO>

    /**
     * The response wraps a map from string keys to string arrays inside ApiResponse2.
     */
    @POST("UserVerification/SavePersonalInfoSimplified")
    fun savePersonalInfoSimplified(@Body savePersonalInfoRequestDTO: SavePersonalInfoRequestDTO): CoroutineCall<ApiResponse2<Map<String, Array<String>>>>

    @POST("UserVerification/SavePersonalContacts")
    fun savePersonalContacts(@Body savePersonalContactsRequest: SavePersonalContactsRequestDTO):
            CoroutineCall<ApiResponse2<Map<String, Array<String>>>>

    /**
     * Returns a bare Unit without an ApiResponse2 wrapper, unlike the other save calls.
     */
    @POST("UserVerification/SaveSubcategories")
    fun saveSubcategories(@Body requestBody: SaveSubcategoriesRequestDTO): CoroutineCall<Unit>

    @POST("UserVerification/SaveWorkExperience")
    fun saveWorkExperience(@Body requestBody: SaveWorkExperienceRequestDTO): CoroutineCall<ApiResponse2<Unit>>

    @GET("userverification/RestoreVerificationInfo")
    fun getRestoreVerificationInfo(): CoroutineCall<RestoreVerificationInfoDTO>

    /**
     * This call and restoreVerification are POSTs that send no body.
     */
    @POST("userverification/DeclineVerification")
    fun declineVerification(): CoroutineCall<Unit>

    @POST("userverification/RestoreVerification")
    fun restoreVerification(): CoroutineCall<Unit>
}
