package app.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
interface TasksApi {

    /**
     * Both ids may be null; onlyCanDraneZa must always be given.
     */
    @GET("tasks/gettasksbyexecutorid")
    fun getTasksByExecutorId(@Query("userId") executorId: Long?, @Query("onlyCanDraneZa") onlyCanDraneZa: Boolean, @Header("msid") customerId: String?): CoroutineCall<List<ContactTaskDTO>>

}
