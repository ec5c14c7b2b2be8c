/*
 * Declares the Retrofit endpoints of the form workflow: a task form is created, fetched by id,
 * submitted or edited step by step, and its executors listed.
 */
package app.form.dto

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each call returns a CoroutineCall wrapping ApiResponse2. Every method except getExecutors yields
 * a StepDTO.
 */
interface FormsApi {
    @POST("forms/type/task")
    fun createTask(@Body createTaskData: CreateTaskDataDTO): CoroutineCall<ApiResponse2<StepDTO>>

    /**
     * formId fills the {formId} path segment.
     */
    @GET("forms/{formId}")
    fun getForm(@Path("formId") formId: String): CoroutineCall<ApiResponse2<StepDTO>>

    /**
     * PUT forms takes PutStepDataDTO, while PUT forms/step takes EditStepBodyDTO.
     */
    @PUT("forms")
    fun putStepData(@Body stepData: PutStepDataDTO): CoroutineCall<ApiResponse2<StepDTO>>

    @GET("forms/{formId}/executors")
    fun getExecutors(
        @Path("formId") formId: String
    ): CoroutineCall<ApiResponse2<ExecutorItemDTO>>

    @PUT("forms/step")
    fun updateStep(@Body stepData: EditStepBodyDTO): CoroutineCall<ApiResponse2<StepDTO>>

    /**
     * Shares the forms/step path with updateStep but uses POST.
     */
    @POST("forms/step")
    fun createStep(
        @Body createEditStep: CreateEditStepDTO
    ): CoroutineCall<ApiResponse2<StepDTO>>
}
