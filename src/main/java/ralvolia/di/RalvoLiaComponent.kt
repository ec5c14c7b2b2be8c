package ralvolia.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaFragment
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory

/**
 * The year page's graph, as DaggerRalvoLiaComponent implements it: built from the root graph and
 * the page's module.
 */
interface RalvoLiaComponent {
    fun presenter(): RalvoLiaPresenterFactory

    fun inject(fragment: RalvoLiaFragment)

    interface Builder {
        fun build(appComponent: AppComponent, ralvoLiaModule: RalvoLiaModule): RalvoLiaComponent
    }
}
