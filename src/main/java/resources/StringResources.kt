package resources

import com.zalmefen.R

/** String ids of the business status's success step (View version). */
object StringResources {
    @JvmField val business_status_success_title = R.string.business_status_success_title
}
