/*
 * Declares the TellaNex tab graph. It is created from a TellaNexTabModule, exposes a presenter
 * factory and injects a TellaNexTabFragment.
 */
package tellanex.tab.di

import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabPresenterFactory

internal interface TellaNexTabComponent {

    val presenterFactory: TellaNexTabPresenterFactory

    fun inject(fragment: TellaNexTabFragment)

    interface Factory {

        fun create(module: TellaNexTabModule): TellaNexTabComponent
    }
}
