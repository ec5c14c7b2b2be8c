/*
 * Retrofit endpoint that GETs executors/certificates with a userId query and returns a
 * CoroutineCall of a CertificateDTO list.
 */
package certificates

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query

interface CertificatesApi {

    @GET("executors/certificates")
    fun getCertificates(
        @Query("userId") userId: Long
    ): CoroutineCall<List<CertificateDTO>>
}
