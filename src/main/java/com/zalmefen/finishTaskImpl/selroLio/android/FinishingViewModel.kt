/*
 * Holds the finishing flow's dependency component and a supervisor job so both outlive
 * configuration changes; clearing the view model cancels the job and any work tied to it.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.brabeno.di.DaggerSelroLioComponent
import app.brabeno.di.SelroLioComponent
import app.brabeno.di.SelroLioModule
import kotlinx.coroutines.SupervisorJob

class FinishingViewModel : ViewModel() {

    /**
     * Must be assigned before interactor is first read, because the component is built from this
     * module when interactor is first accessed.
     */
    lateinit var module: SelroLioModule

    val job by lazyNone { SupervisorJob() }

    val interactor: SelroLioComponent by lazyNone {
        DaggerSelroLioComponent.factory().create(AppComponent.get(), FcmDependencies.factory(), module)
    }

    // Work started in the finishing flow stops together with the view model
    override fun onCleared() {
        job.cancel()
    }
}
