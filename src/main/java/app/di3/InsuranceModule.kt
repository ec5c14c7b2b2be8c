/*
 * Builds an InsuranceApi proxy with Retrofit and wraps it in GetConfiguration or GetPoliciesList.
 * provideInsuranceApi, listed last, must run before either interactor provider, since both take
 * its result.
 */
package app.di3

import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.network.interactors.insurance.GetPoliciesList
import insurance.data.InsuranceApi
import retrofit2.Retrofit

object InsuranceModule {

    fun provideGetConfiguration(apiInterface: InsuranceApi): GetConfiguration {
        return GetConfiguration(apiInterface)
    }

    fun provideGetPoliciesList(apiInterface: InsuranceApi): GetPoliciesList {
        return GetPoliciesList(apiInterface)
    }

    fun provideInsuranceApi(retrofit: Retrofit): InsuranceApi {
        return retrofit.create(InsuranceApi::class.java)
    }
}
