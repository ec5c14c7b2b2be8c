/*
 * Builds a ReferralApi proxy from Retrofit and wraps it in CreateReferral and CreateReferrer; the
 * proxy provider, declared last, must run before both of them.
 */
package app.di3

import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import referrals.ReferralApi
import retrofit2.Retrofit

object ReferralModule {

    fun provideCreateReferral(apiInterface: ReferralApi): CreateReferral {
        return CreateReferral(apiInterface)
    }

    fun provideCreateReferrer(apiInterface: ReferralApi): CreateReferrer {
        return CreateReferrer(apiInterface)
    }

    fun provideReferralApi(retrofit: Retrofit): ReferralApi {
        return retrofit.create(ReferralApi::class.java)
    }
}
