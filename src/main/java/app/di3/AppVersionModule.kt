/*
 * Builds AppVersionApi from a Retrofit instance and wraps it in CheckAppVersion, so the API
 * provider must run first.
 */
package app.di3

import versionapi.AppVersionApi
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import retrofit2.Retrofit

internal object AppVersionModule {

    fun provideCheckAppVersion(apiInterface: AppVersionApi) = CheckAppVersion(apiInterface)

    fun provideAppVersionApi(retrofit: Retrofit) = retrofit.create(AppVersionApi::class.java)
}
