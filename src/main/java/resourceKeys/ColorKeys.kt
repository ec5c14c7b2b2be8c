package resourceKeys

import com.zalmefen.R

/** The documents pages' colour keys (resource ids), beside their [StringKeys]. */
object ColorKeys {
    @JvmField val link: Int = R.color.dalbedex_link
}
