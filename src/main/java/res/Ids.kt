package res

import com.zalmefen.R

/** Resource ids of the bottom sheet activities (id): BaseActivity's wrapper of the content. */
object Ids {
    @JvmField val contentWrapper = R.id.content_wrapper
}
