/*
 * Keeps the subcategory presenter component in a ViewModel so it outlives configuration changes of
 * SubcategoryFragment. The factory captures the parent component and the request. The component is
 * built lazily on first access, with a SupervisorJob and the request as its dependencies, and that
 * job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import kotlinx.coroutines.SupervisorJob
import subcategorycomponent.SubcategoryPresenterComponent
import subcategorycomponent.SubcategoryPresenterDependencies
import di.VerificationComponent

class SubcategoryRetainObject(
    private val verificationComponent: VerificationComponent,
    private val request: SubcategoryRequest
) : ViewModel() {

    companion object Factory {

        fun createFactory(
            verificationComponent: VerificationComponent,
            request: SubcategoryRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SubcategoryRetainObject(
                        verificationComponent = verificationComponent,
                        request = request
                    ) as T
                }
            }
        }
    }

    private val job = SupervisorJob()
    val component: SubcategoryPresenterComponent by lazy {
        verificationComponent
            .getPresenterBuilder()
            .build(SubcategoryPresenterDependencies(job, request))
    }

    override fun onCleared() {
        // Cancels the job handed to the component's dependencies once the owner is gone for good.
        job.cancel()
        super.onCleared()
    }
}
