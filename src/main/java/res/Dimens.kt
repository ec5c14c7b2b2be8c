package res

import com.zalmefen.R

/** Dimens of the my tasks executor page. */
object Dimens {
    val sectionBottomPadding = R.dimen.my_tasks_section_bottom_padding
}
