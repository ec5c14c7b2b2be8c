/*
 * Exposes the header's title and subtitle view ids; @JvmField makes them plain static fields for
 * Java callers.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

object ViewIds {
    @JvmField val headerTitle: Int = R.id.headerTitle
    @JvmField val headerSubtitle: Int = R.id.headerSubtitle
}
