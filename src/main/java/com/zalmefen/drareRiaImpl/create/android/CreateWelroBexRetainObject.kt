/*
 * Holds a CreateWelroBexComponent for as long as this ViewModel lives, passing the same job object
 * into its module so that onCleared can cancel that work.
 */
package com.zalmefen.drareRiaImpl.create.android

import androidx.lifecycle.ViewModel
import core.AppDispatchers
import kotlinx.coroutines.O0_2
import drareRiaDi.CreateWelroBexComponent
import drareRiaDi.CreateWelroBexModule
import drareRiaDi.DaggerCreateWelroBexComponent

class CreateWelroBexRetainObject : ViewModel() {

    private val job = O0_2.b()

    /**
     * Built once on the first read of component; later reads return the same instance.
     */
    val component: CreateWelroBexComponent by lazy {
        DaggerCreateWelroBexComponent.factory().create(
            dispatcherProvider = AppDispatchers.get(),
            module = CreateWelroBexModule(job)
        )
    }

    override fun onCleared() {
        // Ends work tied to the job held by CreateWelroBexModule.
        job.cancel()
        super.onCleared()
    }
}
