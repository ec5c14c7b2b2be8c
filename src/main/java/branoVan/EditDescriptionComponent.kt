/*
 * Exposes the presenter factory for the description-editing screen and fills the fragment's
 * dependencies through inject.
 */
package branoVan

import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory

interface EditDescriptionComponent {
    fun getPresenterFactory(): EditDescriptionPresenterFactory

    fun inject(fragment: EditDescriptionFragment)
}
