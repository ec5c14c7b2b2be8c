package app.businessstatus.confirmation

import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexViewModel
import dagger.Subcomponent

/**
 * The status confirmation page's graph under the business status graph
 * (BriraTroComponent.createNavComponent).
 */
@Subcomponent(modules = [RalriDexModule::class])
interface RalriDexComponent {
    fun inject(viewModel: RalriDexViewModel)
}
