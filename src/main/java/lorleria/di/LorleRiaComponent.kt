/*
 * Declares a component that injects dependencies into the contacts page view model.
 */
package lorleria.di

import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel

interface LorleRiaComponent {
    fun inject(viewModel: LorleRiaViewModel)
}
