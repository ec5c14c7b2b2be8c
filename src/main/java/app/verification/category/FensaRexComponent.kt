/*
 * Dagger component that injects a FensaRexViewModel using FensaRexModule's bindings.
 */
package app.verification.category

import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModel
import dagger.Component

@Component(modules = [FensaRexModule::class])
interface FensaRexComponent {

    fun inject(viewModel: FensaRexViewModel)
}
