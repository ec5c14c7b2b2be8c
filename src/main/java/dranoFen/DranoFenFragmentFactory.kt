package dranoFen

import androidx.fragment.app.n_2
import dialogs.DialogFactory
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest

/**
 * Returns null for any other request type, so the request is left for a different factory to
 * handle.
 */
class DranoFenFragmentFactory : DialogFactory {
    override fun createFragment(request: DialogRequest): n_2? {
        return when (request) {
            is DranoFenRequest -> DranoFenFragment.newInstance(request)
            else -> null
        }
    }

}
