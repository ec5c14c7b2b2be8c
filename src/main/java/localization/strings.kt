package localization

import com.zalmefen.R

/**
 * Strings of the offer templates list by name, for its controller.
 */
@Suppress("ClassName")
object strings {
    val templates_delete_dialog_title = R.string.templates_delete_dialog_title
    val common_yes = R.string.common_yes
    val common_no = R.string.common_no
}
