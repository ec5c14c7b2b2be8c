package app.di.presentation

import app.presentation.DalbeDexSuccessPresenterFactory
import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment

/**
 * The documents success page's graph, a child of the documents graph (DaggerDalbeDexComponent builds it).
 */
interface SuccessSubcomponent {

    fun getPresenter(): DalbeDexSuccessPresenterFactory

    fun inject(fragment: DalbeDexSuccessFragment)

    interface Factory {
        fun create(module: ProvidersModule): SuccessSubcomponent
    }
}
