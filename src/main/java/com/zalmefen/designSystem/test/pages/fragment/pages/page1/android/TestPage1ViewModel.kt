/*
 * Owns TestPage1Fragment's Page1Component, created once at construction as a child of the parent
 * PageComponent with a module that wraps this ViewModel's SupervisorJob. onCleared cancels that
 * job.
 */
package com.zalmefen.designSystem.test.pages.fragment.pages.page1.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.PageComponent
import kotlinx.coroutines.SupervisorJob
import page1di.Page1Component
import page1di.Page1ComponentModule

class TestPage1ViewModel(
    parentComponent: PageComponent
) : ViewModel() {

    companion object TestPage1ViewModelFactory {
        /**
         * The requested class is ignored and a TestPage1ViewModel is always built, which is why
         * the unchecked cast is needed.
         */
        fun createFactory(parentComponent: PageComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TestPage1ViewModel(
                        parentComponent = parentComponent,
                    ) as T
                }
            }
    }

    private val scope = SupervisorJob()

    /**
     * Property initialisers run in declaration order, so scope is already set here. Placing this
     * line above scope would hand the module a null job.
     */
    val component: Page1Component = createComponent(parentComponent = parentComponent)

    private fun createComponent(parentComponent: PageComponent): Page1Component {
        return parentComponent.page1ComponentFactory().create(
            Page1ComponentModule(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
