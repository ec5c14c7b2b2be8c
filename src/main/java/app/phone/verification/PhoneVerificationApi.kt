/*
 * Retrofit endpoints for phone verification. One POST sends a code to a phone and the other checks
 * a code. Both paths are relative to the base URL, and each reply comes back as a CoroutineCall of
 * ApiResponse2.
 */
package app.phone.verification

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneVerificationApi {
    @POST("phones/sendverificationcode")
    fun sendVerificationCode(
        @Body request: SendVerificationCodeRequestDTO,
    ): CoroutineCall<ApiResponse2<SendVerificationCodeResponseDTO>>

    @POST("phones/verifyphonebycode")
    fun verifyPhoneByCode(
        @Body verifyPhoneByCodeDTO: VerifyPhoneByCodeRequestDTO
    ): CoroutineCall<ApiResponse2<VerifyPhoneByCodeResponseDTO>>
}
