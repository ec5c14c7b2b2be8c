/*
 * Retrofit interface for social sign-in. Each method POSTs its provider's request DTO as the JSON
 * body to a path under social/, relative to the base URL. It returns a CoroutineCall that yields a
 * SocialAuthResponseDTO, so every provider shares one response shape.
 */
package social.auth.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

interface SocialAuthApi {

    @POST("social/fb")
    fun authWithFb(
        @Body requestDTO: AuthWithFbRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    @POST("social/google")
    fun authWithGoogle(
        @Body requestDTO: AuthWithGoogleRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    /**
     * Ok sign-in goes to the odnoklassniki path, not to one named after the method.
     */
    @POST("social/odnoklassniki")
    fun authWithOk(
        @Body requestDTO: AuthWithOkRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    /**
     * This path segment keeps its mixed case because Retrofit sends the path as written.
     */
    @POST("social/TinkoffId")
    fun authWithTinkoff(
        @Body requestDTO: AuthWithTinkoffRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    @POST("social/vk")
    fun authWithVk(
        @Body requestDTO: AuthWithVkRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    @POST("social/huawei")
    fun authWithHuawei(
        @Body requestDTO: AuthWithHuaweiRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>

    @POST("social/mailru")
    fun authWithMailru(
        @Body requestDTO: AuthWithMailruRequestDTO
    ): CoroutineCall<SocialAuthResponseDTO>
}
