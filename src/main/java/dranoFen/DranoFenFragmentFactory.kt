/*
 * Maps dialog navigation requests to the dialog fragments that show them: a DranoFenRequest builds
 * a DranoFenFragment and a GarvoNorBottomSheetRequest builds a GarvoNor bottom sheet, each from
 * the request itself.
 */
package dranoFen

import androidx.fragment.app.DialogFragment
import navigation.DialogFactory
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest

class DranoFenFragmentFactory : DialogFactory {
    /**
     * Returns null for any other request type, so requests this factory does not recognise produce
     * no dialog here.
     */
    override fun findDialog(request: DialogRequest): DialogFragment? {
        return when (request) {
            is DranoFenRequest -> DranoFenFragment.createInstance(request)
            // task-card-features: the offer buttons sheet, which nothing else maps.
            is GarvoNorBottomSheetRequest -> GarvoNorBottomSheetDialogFragment.newInstance(request)
            else -> null
        }
    }

}
