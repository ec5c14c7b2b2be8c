package navigation.hosts

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.results.DialogResult

/**
 * A screen that takes the results of the dialogs it shows: the dialog fragment hands its result to
 * its parent fragment or activity.
 */
interface DialogHost {
    fun onDialogResult(fromFragment: Fragment, result: DialogResult)
}
