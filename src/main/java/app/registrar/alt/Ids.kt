package app.registrar.alt

import com.zalmefen.tariffsImpl.R

/** The view ids the feature bindings look up (resource ids). */
object Ids {
    @JvmField val imageCaption: Int = R.id.imageCaption
    @JvmField val primaryImage: Int = R.id.primaryImage
    @JvmField val secondaryImage: Int = R.id.secondaryImage
}
