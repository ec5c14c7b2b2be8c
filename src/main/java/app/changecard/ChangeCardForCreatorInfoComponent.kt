/*
 * Declares the dependency component for the change-card info page: it supplies the renderer
 * factory and injects the fragment, and its nested factory builds it from the app component,
 * legacy dependencies and a page module.
 */
package app.changecard

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRendererFactory
import app.di2.AppComponent
import app.di2.FcmDependencies

interface ChangeCardForCreatorInfoComponent {

    fun getController(): ChangeCardForCreatorInfoRendererFactory

    fun inject(fragment: ChangeCardForCreatorInfoFragment)

    interface ChangeCardForCreatorInfoComponentFactory {
        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: ChangeCardForCreatorInfoModule
        ): ChangeCardForCreatorInfoComponent
    }
}
