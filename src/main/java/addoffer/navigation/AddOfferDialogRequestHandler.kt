/*
 * Turns a navigation dialog request into a dialog: only an AddOfferBottomSheetDialogRequest yields
 * a bottom sheet, which is built from its nested add-offer request.
 */
package addoffer.navigation

import androidx.fragment.app.DialogFragment
import app.addoffer.ui.AddOfferBottomSheet
import navigation.DialogFactory
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.navigation.requests.DialogRequest

class AddOfferDialogRequestHandler : DialogFactory {

    override fun findDialog(request: DialogRequest): DialogFragment? {
        return if (request is AddOfferBottomSheetDialogRequest) {
            AddOfferBottomSheet.create(request.addOfferRequest)
        } else {
            // Null means this factory does not handle the request.
            null
        }
    }
}
