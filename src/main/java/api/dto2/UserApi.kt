/*
 * Declares the Retrofit endpoints for sign-in, registration, passwords, subscriptions, profile
 * settings and avatar upload, all under the relative path users/. Each method describes one HTTP
 * request: Body arguments are serialized as the request body, Query and Header arguments add a
 * query parameter or header, and the Multipart method sends one file part. Every method returns a
 * CoroutineCall or SimpleCoroutineCall rather than a decoded value. Some responses are wrapped in
 * ApiResponse2 while others decode straight to Unit, Boolean, Long or a DTO, so callers meet two
 * result shapes.
 */
package api.dto2

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.zalmefen.data.retrofit.coroutines.SimpleCoroutineCall
import okhttp3.MultipartBody
import api.ApiResponse2
import eb0.MetroSubscriptionsResponseDTO
import eb0.PostDistrictSubscriptionsRequestDTO
import eb0.PostMetroSubscriptionsRequestDTO
import eb0.ProfileResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    /**
     * Sends the credentials DTO as the body and gets the profile back wrapped in ApiResponse2.
     */
    @POST("users/signin")
    fun signIn(
        @Body body: SignInRequestDto
    ): CoroutineCall<ApiResponse2<ProfileDto>>

    @POST("users/SetSubscribedToNewsAndAds")
    fun setSubscribedToNewsAndAds(
        @Body body: SetSubscribedToNewsAndAdsRequestDto
    ): SimpleCoroutineCall<Unit>

    @POST("users/savenotificationstypes")
    fun saveNotificationsTypes(
        @Body body: SaveNotificationTypeRequestDto
    ): CoroutineCall<Unit>

    /**
     * Requests users/isusersubscribedfordailyrecommendedtasks and receives a bare Boolean, unlike
     * isSubscribedToNewsAndAds, which wraps its Boolean in ApiResponse2.
     */
    @GET("users/isusersubscribedfordailyrecommendedtasks")
    fun isUserSubscribedForDailySoldeFen(): CoroutineCall<Boolean>

    @GET("users/IsSubscribedToNewsAndAds")
    fun isSubscribedToNewsAndAds(): SimpleCoroutineCall<ApiResponse2<Boolean>>

    @POST("users/RemindPassword")
    fun remindPassword(@Body body: RemindPasswordBody): CoroutineCall<ApiResponse2<Unit>>

    @POST("users/DistrictSubscription")
    fun saveDistrictSubscription(@Body request: PostDistrictSubscriptionsRequestDTO): CoroutineCall<Unit>

    @POST("users/UpdateAnketa")
    fun updateAnketa(
        @Body body: SaveIxtaRoRequestDto
    ): CoroutineCall<ApiResponse2<ProfileResponseDTO>>

    @POST("users/SetSubscribedForDailySoldeFen")
    fun setSubscribedForDailySoldeFen(
        @Body body: SetSubscribedForDailySoldeFenRequestDto
    ): CoroutineCall<Unit>

    /**
     * Sends msid as a request header alongside the body, the same way signOut does, so the caller
     * must supply it.
     */
    @POST("users/signoutotherdevices")
    fun signOutOtherDevices(
        @Body body: SignOutFromOtherDevicesRequestDto,
        @Header("msid") msid: String
    ): SimpleCoroutineCall<Unit>

    /**
     * Takes no arguments, so this POST carries no body.
     */
    @POST("users/activateemail")
    fun activateEmail(): CoroutineCall<Unit>

    /**
     * The Multipart annotation sends the single part as multipart form data, and the response
     * decodes to a Long.
     */
    @POST("users/UploadAvatar")
    @Multipart
    fun uploadAvatar(
        @Part file: MultipartBody.Part
    ): CoroutineCall<Long>

    /**
     * GET and POST share the path users/DistrictSubscription, so the HTTP method alone selects
     * reading or saving.
     */
    @GET("users/DistrictSubscription")
    fun getDistrictSubscription(): CoroutineCall<DistrictSubscriptionResponseDto>

    @POST("users/SaveOgrn")
    fun saveOgrn(@Body body: SaveOgrnRequestDto): CoroutineCall<Unit>

    @POST("users/savetaskssubcategoriessubscription")
    fun saveTasksSubcategoriesSubscription(
        @Body body: SaveSubcategoriesSubscriptionRequestDto
    ): CoroutineCall<Unit>

    /**
     * userId becomes a query parameter; for example 42 gives users/lastactivity?userId=42, and the
     * reply decodes to a Long.
     */
    @GET("users/lastactivity")
    fun getLastActivity(
        @Query("userId") userId: Long
    ): CoroutineCall<Long>

    @POST("users/savecitizenship")
    fun saveCitizenship(@Body citizenshipBody: SaveCitizenshipDto): CoroutineCall<Unit>

    /**
     * Returns a ProfileResponseDTO inside ApiResponse2, the same result shape as updateAnketa.
     */
    @POST("users/SaveSettings")
    fun saveSettings(
        @Body body: SaveSettingsRequestDto
    ): CoroutineCall<ApiResponse2<ProfileResponseDTO>>

    @POST("users/CheckSelfEmployedState")
    fun checkSelfEmployedState(): CoroutineCall<Unit>

    @POST("users/registration")
    fun register(
        @Body body: RegistrationRequestDto
    ): CoroutineCall<ApiResponse2<ProfileDto>>

    @POST("users/MetroSubscription")
    fun saveMetroSubscription(@Body request: PostMetroSubscriptionsRequestDTO): CoroutineCall<Unit>

    @POST("users/signout")
    fun signOut(
        @Body body: SignOutRequestDto,
        @Header("msid") msid: String
    ): CoroutineCall<Unit>

    @POST("users/ChangePassword")
    fun changePassword(@Body body: ChangePasswordBody): CoroutineCall<Unit>

    /**
     * Shares its path with saveMetroSubscription, and only the GET method separates reading from
     * saving.
     */
    @GET("users/MetroSubscription")
    fun getMetroSubscription(): CoroutineCall<MetroSubscriptionsResponseDTO>
}
