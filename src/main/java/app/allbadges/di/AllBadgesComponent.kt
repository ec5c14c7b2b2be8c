/*
 * Exposes the AllBadgesViewModel from a graph that Factory builds out of a BadgesModule and the
 * AppComponent.
 */
package app.allbadges.di

import app.di2.AppComponent
import com.zalmefen.allBadgesImpl.presentation.AllBadgesViewModel

interface AllBadgesComponent {

    fun viewModel(): AllBadgesViewModel

    interface Factory {
        fun createComponent(badgesModule: BadgesModule, appComponent: AppComponent): AllBadgesComponent
    }
}
