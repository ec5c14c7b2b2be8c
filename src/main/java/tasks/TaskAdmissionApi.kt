package tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Whether the signed-in user may take a task (written from GetTaskAdmission, its only caller).
 */
interface TaskAdmissionApi {
    @GET("tasks/admission")
    fun getTaskAdmission(@Query("taskId") taskId: Long): CoroutineCall<TaskAdmissionDTO>
}
