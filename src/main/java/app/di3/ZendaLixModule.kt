package app.di3

import com.zalmefen.network.interactors.zendaLix.ActivateTrial
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.zendaLix.GetPackages
import com.zalmefen.network.interactors.zendaLix.GetTrialStatistics
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.zendaLix.NewCardVerification
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import api.dto3.ZendaLixApi
import retrofit2.Retrofit

/**
 * Every interactor here takes only ZendaLixApi. Each call builds a new instance, so calling a
 * provider twice yields two objects over whatever API is passed.
 */
object ZendaLixModule {

    fun provideActivateTrial(apiInterface: ZendaLixApi): ActivateTrial {
        return ActivateTrial(apiInterface)
    }

    fun provideCreateOfferPack(apiInterface: ZendaLixApi): CreateOfferPack {
        return CreateOfferPack(apiInterface)
    }

    fun provideExistingCardVerification(apiInterface: ZendaLixApi): ExistingCardVerification {
        return ExistingCardVerification(apiInterface)
    }

    fun provideGetAvailablePackageTypes(apiInterface: ZendaLixApi): GetAvailablePackageTypes {
        return GetAvailablePackageTypes(apiInterface)
    }

    fun provideGetOfferPacksForTaskPriceList(apiInterface: ZendaLixApi): GetOfferPacksForTaskPriceList {
        return GetOfferPacksForTaskPriceList(apiInterface)
    }

    fun provideGetPackages(apiInterface: ZendaLixApi): GetPackages {
        return GetPackages(apiInterface)
    }

    fun provideGetTrialStatistics(apiInterface: ZendaLixApi): GetTrialStatistics {
        return GetTrialStatistics(apiInterface)
    }

    fun provideGetUserDiscounts(apiInterface: ZendaLixApi): GetUserDiscounts {
        return GetUserDiscounts(apiInterface)
    }

    fun provideNewCardVerification(apiInterface: ZendaLixApi): NewCardVerification {
        return NewCardVerification(apiInterface)
    }

    /**
     * Retrofit.create throws IllegalArgumentException if ZendaLixApi is not an interface. Each
     * call makes a new proxy, so call it once and pass the result around if one proxy is wanted.
     */
    fun provideZendaLixApi(retrofit: Retrofit): ZendaLixApi {
        return retrofit.create(ZendaLixApi::class.java)
    }

    fun provideZendaLixRepeatOptionOff(apiInterface: ZendaLixApi): ZendaLixRepeatOptionOff {
        return ZendaLixRepeatOptionOff(apiInterface)
    }
}
