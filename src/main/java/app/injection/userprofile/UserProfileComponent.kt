/*
 * Exposes the user profile presenter factory and injects UserProfileFragment. The nested factory
 * builds the component from AppComponent dependencies plus a UserProfileModule instance.
 */
package app.injection.userprofile

import com.zalmefen.userProfileImpl.android.UserProfileFragment
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenterFactory
import app.di2.AppComponent

internal interface UserProfileComponent {
    val presenter: UserProfilePresenterFactory

    fun inject(fragment: UserProfileFragment)

    interface UserProfileComponentFactory {
        fun create(dependencies: AppComponent, module: UserProfileModule): UserProfileComponent
    }
}
