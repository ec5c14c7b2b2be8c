package res

import com.zalmefen.R

/** Resource ids of the design-system views (id). */
object ContainerIds {
    @JvmField val container = R.id.container
    @JvmField val page_container = R.id.page_container
}
