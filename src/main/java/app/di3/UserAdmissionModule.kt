/*
 * Public object that creates TaskAdmissionApi from Retrofit and wraps it in GetTaskAdmission;
 * create the API first.
 */
package app.di3

import app.admissions.TaskAdmissionApi
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission
import retrofit2.Retrofit

object UserAdmissionModule {

    fun provideGetTaskAdmission(apiInterface: TaskAdmissionApi) = GetTaskAdmission(apiInterface)

    fun provideUserAdmissionApi(retrofit: Retrofit) = retrofit.create(TaskAdmissionApi::class.java)
}
