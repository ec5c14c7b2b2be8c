package app.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.f_2
import jy0.i_2
import jy0.t

interface TasksApi {

    /**
     * Both ids may be null; onlyCanDraneZa must always be given.
     */
    @f_2("tasks/gettasksbyexecutorid")
    fun getTasksByExecutorId(@t("userId") executorId: Long?, @t("onlyCanDraneZa") onlyCanDraneZa: Boolean, @i_2("msid") customerId: String?): CoroutineCall<List<ContactTask>>

}
