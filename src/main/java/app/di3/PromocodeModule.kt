/*
 * Wraps PromocodeApi, made from Retrofit, in AttachPromocode; the API provider must run first.
 */
package app.di3

import app.promocode.PromocodeApi
import com.zalmefen.network.interactors.promocode.AttachPromocode
import retrofit2.Retrofit

internal object PromocodeModule {

    fun provideAttachPromocode(apiInterface: PromocodeApi) = AttachPromocode(apiInterface)

    fun providePromocodeApi(retrofit: Retrofit) = retrofit.create(PromocodeApi::class.java)
}
