/*
 * Dagger component for the subcategories screen, built from SubcategoriesModule with AppComponent
 * and FcmDependencies as component dependencies. Its factory must be given all three, and the
 * graph then exposes a presenter factory and injects members into a SubcategoriesFragment.
 */
package subcategories2

import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesPresenterFactory
import dagger.Component
import app.di2.AppComponent
import app.di2.FcmDependencies

@Component(modules = [SubcategoriesModule::class], dependencies = [AppComponent::class, FcmDependencies::class])
internal interface SubcategoriesComponent {

    val controller: SubcategoriesPresenterFactory

    fun inject(fragment: SubcategoriesFragment)

    @Component.Factory
    interface Factory {

        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: SubcategoriesModule
        ): SubcategoriesComponent
    }
}
