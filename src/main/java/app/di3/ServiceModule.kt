/*
 * Creates an ExecutorApi proxy from Retrofit and wraps it in six service interactors.
 * provideServiceApi must run before the six others, which take its result and nothing else. Each
 * call builds a fresh object, so one proxy is shared only when the caller passes the same result
 * to every provider.
 */
package app.di3

import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.network.interactors.service.FindCities
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.network.interactors.service.GetMotivationSettings
import com.zalmefen.network.interactors.service.GetSupportChatSettings
import com.zalmefen.network.interactors.service.TrackLocation
import retrofit2.Retrofit
import api.dto4.ExecutorApi

object ServiceModule {

    fun provideDeleteContent(apiInterface: ExecutorApi): DeleteContent {
        return DeleteContent(apiInterface)
    }

    fun provideFindCities(apiInterface: ExecutorApi): FindCities {
        return FindCities(apiInterface)
    }

    fun provideGetAllBadges(apiInterface: ExecutorApi): GetAllBadges {
        return GetAllBadges(apiInterface)
    }

    fun provideGetMotivationSettings(apiInterface: ExecutorApi): GetMotivationSettings {
        return GetMotivationSettings(apiInterface)
    }

    fun provideGetSupportChatSettings(apiInterface: ExecutorApi): GetSupportChatSettings {
        return GetSupportChatSettings(apiInterface)
    }

    /**
     * Returns the ExecutorApi that every provider here consumes; Retrofit creates a fresh proxy on
     * each call, using the base URL, client and converters of the Retrofit passed in.
     */
    fun provideServiceApi(retrofit: Retrofit): ExecutorApi {
        return retrofit.create(ExecutorApi::class.java)
    }

    fun provideTrackLocation(apiInterface: ExecutorApi): TrackLocation {
        return TrackLocation(apiInterface)
    }
}
