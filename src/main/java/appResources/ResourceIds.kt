package appResources

import com.zalmefen.R

/** Ids of the base activity's own views. */
object ResourceIds {
    /** The frame that BaseActivity wraps a screen's layout in. */
    val contentGroup = R.id.content_wrapper
}
