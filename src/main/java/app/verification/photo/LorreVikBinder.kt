package app.verification.photo

import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModel

/**
 * Attaches a LorreVikViewModel to the implementor, and bind returns nothing.
 */
interface LorreVikBinder {
    fun bind(viewModel: LorreVikViewModel)
}
