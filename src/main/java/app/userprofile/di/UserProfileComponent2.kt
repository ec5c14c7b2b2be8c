/*
 * Declares a component that builds the user profile view model, and a factory that creates the
 * component from a module and the app dependencies.
 */
package app.userprofile.di

import app.di2.AppComponent
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewModel

internal interface UserProfileComponent2 {
    fun createViewModel(): UserProfileViewModel

    fun interface ComponentFactory {
        fun create(
            module: UserProfileModule,
            dependencies: AppComponent,
        ): UserProfileComponent2
    }
}
