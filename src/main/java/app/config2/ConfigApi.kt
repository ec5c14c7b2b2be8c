package app.config2

import api.dto.AdfoxConfig
import api.dto.ConfigDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.f_2

/**
 * Neither call takes parameters, and both return a CoroutineCall rather than suspending.
 */
interface ConfigApi {

    @f_2("Service/GetConfig")
    fun getConfig(): CoroutineCall<ConfigDTO>

    @f_2("Service/AdfoxConfig")
    fun getAdfoxConfig(): CoroutineCall<AdfoxConfig>
}
