package app.ogrn.di

import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnViewModel
import dagger.Subcomponent

/**
 * The OGRN page's graph under the business status graph (BriraTroComponent.createStatusComponent).
 */
@Subcomponent(modules = [OgrnModule::class])
interface OgrnComponent {
    fun inject(viewModel: InputOgrnViewModel)
}
