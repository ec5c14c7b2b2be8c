/*
 * Declares the settings-screen component that creates five child feature components, each from its
 * own module instance, and injects TeldeRaFragment. The region, categories, subcategories, list
 * and SyvaLin features are obtained only through these methods, so a caller must supply a module
 * to get each one.
 */
package app.di.providers

import app.region.di.RegionComponent
import app.region.di.RegionModule
import app.subcategories.di.TasksSubcategoriesComponent
import app.subcategories.di.TasksSubcategoriesModule
import app.di.syvalin.SyvaLinComponent
import app.di.syvalin.SyvaLinModule
import app.zenreRia.di.TasksCategoriesComponent
import app.zenreRia.di.TasksCategoriesModule
import app.zenreria.TeldeRaListComponent
import app.zenreria.TeldeRaListModule
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment

interface ZenreRiaSettingsComponent {

    fun provideRegionFeature(regionModule: RegionModule): RegionComponent
    fun provideTasksCategoriesFeature(tasksCategoriesModule: TasksCategoriesModule): TasksCategoriesComponent
    fun provideSubcategoriesFeature(tasksSubcategoriesModule: TasksSubcategoriesModule): TasksSubcategoriesComponent
    fun provideSubscriptionListFeature(teldeRaListModule: TeldeRaListModule): TeldeRaListComponent
    fun provideSyvaLinFeature(syvaLinModule: SyvaLinModule): SyvaLinComponent

    /**
     * Fills the fragment's dependencies from this component's graph rather than from the child
     * components.
     */
    fun inject(target: TeldeRaFragment)
}
