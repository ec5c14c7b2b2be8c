package drawables

import com.zalmefen.R

/** Drawables of the multi-line cell. */
object DrawableIds {
    val emptyIcon = R.drawable.design_system_empty_icon
    val trailingArrow = R.drawable.design_system_cell_disclosure
}
