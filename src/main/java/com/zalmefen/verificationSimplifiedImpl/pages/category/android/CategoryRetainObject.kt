/*
 * Keeps the category screen's DI component across configuration changes by holding it in a
 * ViewModel. The component is built lazily from the parent VerificationComponent, with a
 * SupervisorJob passed into its module, and that job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.category.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import categorydi.CategoryComponent
import categorydi.CategoryModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import di.VerificationComponent

class CategoryRetainObject(
        private val verificationComponent: VerificationComponent
) : ViewModel() {
    private val scope: CompletableJob = SupervisorJob()

    val component: CategoryComponent by lazy {
        verificationComponent.categoryComponentFactory().create(CategoryModule(scope))
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(verificationComponent: VerificationComponent): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            CategoryRetainObject(verificationComponent) as T
                }
    }
}
