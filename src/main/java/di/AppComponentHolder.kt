package di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy
import intents.IntentFactory2
import java.io.Serializable

/**
 * Where the screens reach the root graph: the graph registers itself with set() when the process
 * starts (the Application builds it), and component() hands it out.
 */
object AppComponentHolder {

    /**
     * What the screens take from the root graph.
     */
    interface Component {
        /** The root intent factory: the intent of any navigation request. */
        fun navigationFactory(): IntentFactory2

        fun dialogManager(): DialogManager
    }

    /**
     * Shows an info dialog on a fragment manager, its buttons reported to targetFragment (or to
     * the activity when null) with extraObj.
     */
    interface DialogManager {
        fun showDialog(
            fm: FragmentManager,
            targetFragment: Fragment?,
            customTag: String,
            dialog: InfoDialogRequestLegacy.DialogVO,
            extraObj: Serializable?
        )
    }

    @Volatile
    private var component: Component? = null

    fun set(component: Component) {
        this.component = component
    }

    fun component(): Component =
        checkNotNull(component) { "The root graph has not been built: the Application's onCreate builds it" }
}
