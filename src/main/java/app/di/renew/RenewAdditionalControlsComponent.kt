/*
 * Declares the dependency graph of the renew additional-controls page. It exposes the presenter
 * factory and injects the fragment, and its nested Factory builds it from a
 * RenewAdditionalControlsModule.
 */
package app.di.renew

import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenterFactory

interface RenewAdditionalControlsComponent {
    fun presentationModule(): RenewAdditionalControlsPresenterFactory

    fun inject(fragment: RenewAdditionalControlsFragment)

    interface Factory {
        fun create(module: RenewAdditionalControlsModule): RenewAdditionalControlsComponent
    }
}
