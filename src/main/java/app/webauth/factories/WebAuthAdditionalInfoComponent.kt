/*
 * Declares a Dagger subcomponent for the web-auth additional-info screen. Its factory needs a
 * WebAuthAdditionalInfoModule instance, because that module holds constructor state. The component
 * injects the fragment and hands out the presenter factory.
 */
package app.webauth.factories

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragment
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenterFactory
import dagger.Subcomponent

@Subcomponent(modules = [WebAuthAdditionalInfoModule::class])
interface WebAuthAdditionalInfoComponent {

    fun bind(fragment: WebAuthAdditionalInfoFragment)

    fun createPresenter(): AdditionalInfoPresenterFactory

    @Subcomponent.Factory
    interface ComponentFactory {
        fun create(
            module: WebAuthAdditionalInfoModule
        ): WebAuthAdditionalInfoComponent
    }
}
