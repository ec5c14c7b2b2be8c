package navigation.hosts

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.results.DialogResult

/**
 * A screen that receives the results of the dialogs it shows.
 */
interface DialogHost {
    fun onDialogResult(fromFragment: Fragment, result: DialogResult)
}
