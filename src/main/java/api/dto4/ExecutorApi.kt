package api.dto4

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.a_2
import jy0.f_2
import jy0.o_2
import jy0.t

interface ExecutorApi {

    @f_2("service/executorbadges")
    fun fetchExecutorBadges(): CoroutineCall<List<ExecutorBadgeDTO>>

    /**
     * Unit result: callers only learn whether the call succeeded.
     */
    @o_2("service/TrackLocation")
    fun trackLocation(@a_2 request: TrackLocationRequestDTO): CoroutineCall<Unit>

    @o_2("service/DelContent")
    fun deleteContent(@a_2 request: DeleteContentRequestDTO): CoroutineCall<Unit>

    /**
     * term is nullable, so a lookup may be made without search text.
     */
    @f_2("service/findcity")
    fun findCity(@t("term") term: String?): CoroutineCall<List<FindCityItemDTO>>

    @f_2("service/motivationSettings")
    fun fetchMotivationSettings(): CoroutineCall<List<MotivationSettingDTO>>

    @f_2("service/JivoSettings")
    fun fetchJivoSettings(): CoroutineCall<SupportChatSettingsDTO>
}
