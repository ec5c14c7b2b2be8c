/*
 * Turns an AddOfferRequest fragment request into the add-offer fragment, and any other request
 * type gets null.
 */
package addoffer.navigation

import androidx.fragment.app.Fragment
import app.addoffer.ui.AddOfferFragment
import navigation.FragmentFactory
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.navigation.requests.FragmentRequest

class AddOfferFragmentRequestHandler : FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? {
        return if (request is AddOfferRequest) {
            // The smart-cast request is passed whole to the fragment.
            AddOfferFragment.create(request)
        } else {
            null
        }
    }
}
