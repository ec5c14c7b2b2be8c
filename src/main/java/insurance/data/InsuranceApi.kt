package insurance.data

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.f_2

/**
 * Neither call takes parameters. Policies come back as a list, configuration as a single object.
 */
interface InsuranceApi {

    @f_2("insurance/policies")
    fun getInsurancePolicies(): CoroutineCall<List<PolicyDto>>

    @f_2("insurance/configuration")
    fun getInsuranceConfiguration(): CoroutineCall<ApiConfigDto>
}
