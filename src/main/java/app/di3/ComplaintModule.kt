/*
 * Turns a Retrofit instance into ComplaintApi, then that API into CreateComplaint, in that order.
 */
package app.di3

import app.complaints.ComplaintApi
import com.zalmefen.network.interactors.complaints.CreateComplaint
import retrofit2.Retrofit

internal object ComplaintModule {

    fun provideComplaintApi(retrofit: Retrofit) = retrofit.create(ComplaintApi::class.java)

    fun provideCreateComplaint(apiInterface: ComplaintApi) = CreateComplaint(apiInterface)
}
