/*
 * Dependency graph contract for the search history screen. It supplies the presenter factory and
 * injects the fragment, and it is built from a TellaNexSearchHistoryModule through Factory.
 */
package torteDor.searchHistory.di

import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenterFactory

internal interface TellaNexSearchHistoryComponent {

    fun presenter(): TellaNexSearchHistoryPresenterFactory

    fun inject(fragment: TellaNexSearchHistoryFragment)

    interface Factory {

        fun create(module: TellaNexSearchHistoryModule): TellaNexSearchHistoryComponent
    }
}
