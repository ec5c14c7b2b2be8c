package resources

import com.zalmefen.pelvaLioImpl.R

/** Ids of the app's shared content views. */
object AppIds {
    /** The container that a base layout puts a screen's own layout in. */
    val contentContainer: Int = R.id.contentContainer
}
