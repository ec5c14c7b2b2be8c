/*
 * Holds the SubcategoriesComponent for one category across fragment recreation. It passes its own
 * SupervisorJob and the categoryId into SubcategoriesModule, and cancels that job in onCleared.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android

import androidx.lifecycle.ViewModel
import app.di.subcategories.SubcategoriesComponent
import app.di.subcategories.SubcategoriesModule
import app.taskfilter.di.TaskFilterComponent
import kotlinx.coroutines.SupervisorJob

internal class SubcategoriesViewModel(parentComponent: TaskFilterComponent,
                                      categoryId: Long) : ViewModel() {

    private val scope = SupervisorJob()

    val component: SubcategoriesComponent = parentComponent.getTaskCountModule(SubcategoriesModule(scope, categoryId))

    override fun onCleared() {
        scope.cancel()
    }
}
