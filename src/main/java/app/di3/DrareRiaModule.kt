/*
 * The API provider is declared second but must run first, since every other provider takes its
 * result. Each call to any provider builds a fresh object, so reuse one API result across the four
 * template interactors rather than calling it repeatedly.
 */
package app.di3

import app.drareria.ApiInterface
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.network.interactors.drareRia.RemoveTemplate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import retrofit2.Retrofit

/**
 * The four template interactors all wrap the ApiInterface from provideWelroBexApi.
 */
internal object DrareRiaModule {

    fun provideGetAllTemplates(apiInterface: ApiInterface) = GetAllTemplates(apiInterface)

    fun provideWelroBexApi(retrofit: Retrofit) = retrofit.create(ApiInterface::class.java)

    fun provideRemoveTemplate(apiInterface: ApiInterface) = RemoveTemplate(apiInterface)

    fun provideCreateTemplate(apiInterface: ApiInterface) = CreateTemplate(apiInterface)

    fun provideUpdateTemplate(apiInterface: ApiInterface) = UpdateTemplate(apiInterface)
}
