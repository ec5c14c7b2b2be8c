package gardetia.di

import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory

/**
 * Injects the fragment and exposes the presenter factory built by GardeTiaModule.
 */
interface GardeTiaComponent {

    fun inject(fragment: GardeTiaFragment)

    interface Factory {
        fun create(module: GardeTiaModule): GardeTiaComponent
    }

    val presentation: GardeTiaPresenterFactory
}
