/*
 * Creates the EventApi through Retrofit and wraps it in SendEvent, so the result of
 * createApiInterface feeds createSendEvent.
 */
package analytics.debugservice

import com.zalmefen.analyticsImpl.debugService.interactors.SendEvent
import app.analytics.events2.EventApi
import retrofit2.Retrofit

public object DebugServiceModule  {
    public fun createApiInterface(retrofit: Retrofit): EventApi = retrofit.create(EventApi::class.java)

    public fun createSendEvent(apiInterface: EventApi): SendEvent = SendEvent(apiInterface)
}
