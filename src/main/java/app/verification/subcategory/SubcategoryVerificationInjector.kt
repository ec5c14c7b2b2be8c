package app.verification.subcategory

import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModel

/**
 * The subcategory page's subcomponent of the verification graph: fills the page's view model.
 */
interface SubcategoryVerificationInjector {
    fun inject(viewModel: SubcategoryVerificationViewModel)
}
