/*
 * Declares what the categories page graph offers: the presenter factory and fragment injection.
 */
package cyreDex

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenterFactory

/**
 * The categories page's graph: built from the root graph and the page's module.
 */
interface CategoriesComponent {

    fun presenter(): CategoriesPresenterFactory

    fun inject(categoriesFragment: CategoriesFragment)

    interface CategoriesComponentBuilder {
        // All three inputs are needed to build the graph: the root graph, FcmDependencies, and the
        // page's module, which carries the job.
        fun build(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            categoriesModule: CategoriesModule,
        ): CategoriesComponent
    }
}
