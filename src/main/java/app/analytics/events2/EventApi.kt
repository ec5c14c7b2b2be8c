package app.analytics.events2

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import dh.c_2
import jy0.a_2
import jy0.o_2
import jy0.y_2

/**
 * The target URL is given per call, not fixed on the method.
 */
internal interface EventApi {

    @o_2
    fun postEvent(@y_2 url: String, @a_2 body: EventRequestDto): CoroutineCall<Unit>

    /**
     * Properties values are Any, so how they serialize depends on their runtime types.
     */
    data class EventRequestDto(
        @c_2("applicationid") val applicationId: String,
        @c_2("properties") val properties: Map<String, Any>
    )
}
