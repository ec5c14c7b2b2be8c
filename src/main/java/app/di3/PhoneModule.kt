/*
 * Creates PhoneVerificationApi from Retrofit and hands it to two interactors. Pass both the same
 * API result so they share one proxy.
 */
package app.di3

import app.phone.verification.PhoneVerificationApi
import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode
import retrofit2.Retrofit

internal object PhoneModule {

    fun providePhoneApi(retrofit: Retrofit) = retrofit.create(PhoneVerificationApi::class.java)

    fun provideSendVerificationCode(apiInterface: PhoneVerificationApi) = SendVerificationCode(apiInterface)

    fun provideVerifyPhoneByCode(apiInterface: PhoneVerificationApi) = VerifyPhoneByCode(apiInterface)
}
