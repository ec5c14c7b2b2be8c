/*
 * This object has no internal modifier, so code outside its module can call these providers.
 */
package app.di3

import app.dalbedex.DalbeDexApi
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex
import com.zalmefen.network.interactors.dalbedex.UploadImageForDalbeDex
import retrofit2.Retrofit

/**
 * The three document validation interactors all wrap the DalbeDexApi from
 * provideDalbeDexApi.
 */
object DalbeDexModule {

    /**
     * Each call makes a new Retrofit proxy, so pass one result to all three interactor providers
     * if they should share it.
     */
    fun provideDalbeDexApi(retrofit: Retrofit) = retrofit.create(DalbeDexApi::class.java)

    fun provideGetDalbeDexParamsForSdk(apiInterface: DalbeDexApi) = GetDalbeDexParamsForSdk(apiInterface)

    fun provideRegisterDalbeDex(apiInterface: DalbeDexApi) = RegisterDalbeDex(apiInterface)

    fun provideUploadImageForDalbeDex(apiInterface: DalbeDexApi) = UploadImageForDalbeDex(apiInterface)
}
