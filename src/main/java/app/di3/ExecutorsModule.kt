/*
 * Creates a CertificatesApi proxy from Retrofit and feeds it to GetCertificates; each provider
 * call yields a new object, with nothing cached.
 */
package app.di3

import com.zalmefen.network.interactors.executors.GetCertificates
import certificates.CertificatesApi
import retrofit2.Retrofit

object ExecutorsModule {

    fun provideExecutorsApi(retrofit: Retrofit): CertificatesApi {
        return retrofit.create(CertificatesApi::class.java)
    }

    fun provideGetCertificates(apiInterface: CertificatesApi): GetCertificates {
        return GetCertificates(apiInterface)
    }
}
