/*
 * Declares the Dagger graph for the template-creation screen, built from CreateWelroBexModule plus
 * AppComponent and FcmDependencies, which exposes the presenter factory and injects the fragment.
 */
package addoffer.templatecreate.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory
import dagger.Component

@Component(
    modules = [
        CreateWelroBexModule::class
    ],
    dependencies = [AppComponent::class, FcmDependencies::class]
)
interface CreateWelroBexComponent {

    val presenterFactory: CreateWelroBexPresenterFactory

    fun inject(createWelroBexFragment: CreateWelroBexFragment)

}
