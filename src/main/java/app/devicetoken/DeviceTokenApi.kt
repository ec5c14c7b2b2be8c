package app.devicetoken

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import http.Body
import http.Post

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
    @Post("device/adddevicetoken")
    fun addDeviceToken(@Body addDto: AddDeviceTokenRequest): CoroutineCall<Unit?>
}
