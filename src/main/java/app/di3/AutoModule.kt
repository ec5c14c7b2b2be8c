/*
 * Creates AutoApi through Retrofit and passes it to three auto interactors. Each provider builds a
 * new object on every call, so share one API result if one instance is wanted.
 */
package app.di3

import app.auto.AutoApi
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.network.interactors.auto.GetAutoModels
import retrofit2.Retrofit

internal object AutoModule {

    fun provideAutoApi(retrofit: Retrofit) = retrofit.create(AutoApi::class.java)

    fun provideGetAutoInfo(apiInterface: AutoApi) = GetAutoInfo(apiInterface)

    fun provideGetAutoMakers(apiInterface: AutoApi) = GetAutoMakers(apiInterface)

    fun provideGetAutoModels(apiInterface: AutoApi) = GetAutoModels(apiInterface)
}
