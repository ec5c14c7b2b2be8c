/*
 * Declares the dependency graph for the task filter screen. It injects TaskFilterFragment,
 * provides the presenter factory and creates child components, each from the module passed to it.
 * TaskFilterComponentFactory builds it from the app-wide AppComponent plus a TaskFilterModule,
 * which carries the screen's job.
 */
package app.taskfilter.di

import app.categories.di.CategoriesComponent
import app.categories.di.CategoriesModule
import app.di.settingsmap.SettingsComponent
import app.di.settingsmap.SettingsMapModule
import app.di.subcategories.SubcategoriesComponent
import app.di.subcategories.SubcategoriesModule
import app.di.taskfilter.TaskFilterSettingsModule
import app.di.taskfilter.TaskFilterSettingsSubcomponent
import app.di2.AppComponent
import app.tellanex.factories.FilterAddressComponent
import app.tellanex.factories.FilterAddressModule
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenterFactory

internal interface TaskFilterComponent {

    fun injectFragment(taskFilterFragment: TaskFilterFragment)

    fun getFilterPresenterFactory(): TaskFilterPresenterFactory

    /**
     * For each child component method below, the type of the module parameter, not the method
     * name, decides which component comes back.
     */
    fun getFilterSettingsModule(module: SettingsMapModule): SettingsComponent
    fun getInternetErrorModule(module: CategoriesModule): CategoriesComponent
    fun getSearchModule(module: TaskFilterSettingsModule): TaskFilterSettingsSubcomponent
    fun getTaskCountModule(module: SubcategoriesModule): SubcategoriesComponent
    fun getTaskFilterApiModule(module: FilterAddressModule): FilterAddressComponent

    interface TaskFilterComponentFactory {
        fun createComponent(
            appDependencies: AppComponent,
            module: TaskFilterModule
        ): TaskFilterComponent
    }
}
