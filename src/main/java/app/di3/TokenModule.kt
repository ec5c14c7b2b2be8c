/*
 * Creates BillingService through Retrofit and wraps it in GetDeleteProfileUrl, the only interactor
 * here.
 */
package app.di3

import app.tokens.BillingService
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl
import retrofit2.Retrofit

internal object TokenModule {

    fun provideTokenApi(retrofit: Retrofit) = retrofit.create(BillingService::class.java)

    fun provideGetDeleteProfileUrl(apiInterface: BillingService) = GetDeleteProfileUrl(apiInterface)
}
