/*
 * Builds the profile DI component once per ViewModel, handing it a supervisor job that is
 * cancelled when the ViewModel is cleared.
 */
package com.zalmefen.myProfileImpl.android

import androidx.lifecycle.ViewModel
import app.myprofile.di.MyProfileComponent
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.SupervisorJob

internal class ProfileViewModel : ViewModel() {

    private val job = SupervisorJob()

    val component = MyProfileComponent.builder()
        .create(job, AppComponent.get(), AppComponent.get())

    override fun onCleared() {
        job.cancel()
    }
}
