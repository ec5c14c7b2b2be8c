/*
 * Exposes the edit-offer presenter factory and field injection into EditOfferFragment for the
 * add-offer graph.
 */
package addoffer.di

import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenterFactory

interface AddOfferComponent {
    fun getPresenterFactory(): EditOfferPresenterFactory
    fun inject(editOfferFragment: EditOfferFragment)
}
