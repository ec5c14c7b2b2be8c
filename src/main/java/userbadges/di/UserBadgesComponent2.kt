/*
 * Dependency graph contract for user badges: the factory builds it from the module and the app
 * component, and bind receives the view model.
 */
package userbadges.di

import app.di2.AppComponent
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesViewModel

interface UserBadgesComponent2 {

    fun bind(viewModel: UserBadgesViewModel)

    interface Factory {
        fun create(module: UserBadgesModule, dependencies: AppComponent): UserBadgesComponent2
    }
}
