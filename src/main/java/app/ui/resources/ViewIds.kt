package app.ui.resources

import com.zalmefen.R

/** The ids of the country list row's binding (CounterTextBinding). */
object ViewIds {
    @JvmField val labelText = R.id.labelText
}
