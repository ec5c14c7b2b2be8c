/*
 * Declares two Retrofit GET endpoints, relative to the base URL, returning policies and
 * configuration as CoroutineCall wrappers.
 */
package insurance.data

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
interface InsuranceApi {

    @GET("insurance/policies")
    fun getInsurancePolicies(): CoroutineCall<List<PolicyDto>>

    @GET("insurance/configuration")
    fun getInsuranceConfiguration(): CoroutineCall<ApiConfigDto>
}
