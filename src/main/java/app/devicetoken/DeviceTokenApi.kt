package app.devicetoken

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *
 * Api для отправки токена устройства на сервер.
 *
 */
interface DeviceTokenApi {
    /**
     * Запрос добавления токена устройства на сервер.
     *
     * @param addDto данные токена устройства.
     */
    @POST("device/adddevicetoken")
    fun addDeviceToken(@Body addDto: AddDeviceTokenRequest): CoroutineCall<Unit?>
}
