/*
 * Carries a dependency graph built from FeatureModule and AppComponent.get(), and is created
 * through a factory that returns a new TestViewModel on each call.
 */
package com.zalmefen.designSystem.test.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di4.DaggerAppComponentA
import app.di4.FeatureModule

class TestViewModel : ViewModel() {

    /**
     * Built eagerly during construction, so AppComponent.get() must succeed whenever this view
     * model is created.
     */
    val appComponent = DaggerAppComponentA.factory()
        .create(
            featureModule = FeatureModule,
            dependencies = AppComponent.get()
        )

    companion object {

        // The returned factory ignores the requested class and always constructs a TestViewModel.
        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return TestViewModel() as T
                }
            }
        }
    }
}
