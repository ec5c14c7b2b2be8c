/*
 * Creates DeviceTokenApi from Retrofit and wraps it in SaveDeviceToken, the only interactor built
 * here.
 */
package app.di3

import app.devicetoken.DeviceTokenApi
import com.zalmefen.network.interactors.device.SaveDeviceToken
import retrofit2.Retrofit

internal object DeviceModule {

    fun provideDeviceApi(retrofit: Retrofit) = retrofit.create(DeviceTokenApi::class.java)

    fun provideSaveDeviceToken(apiInterface: DeviceTokenApi) = SaveDeviceToken(apiInterface)
}
