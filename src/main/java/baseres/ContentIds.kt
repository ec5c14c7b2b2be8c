package baseres

import com.zalmefen.pelvaLioImpl.R

/** Ids of the base screens' content views. */
object ContentIds {
    /** The container that a base layout puts a screen's own layout in. */
    val container: Int = R.id.container
}
