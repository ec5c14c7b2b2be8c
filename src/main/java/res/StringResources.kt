package res

import com.zalmefen.R

/** String ids of the business status's self-employed check page (View version). */
object StringResources {
    @JvmField val status_check = R.string.status_check
    @JvmField val status_check_in_process = R.string.status_check_in_process
    @JvmField val try_again = R.string.try_again
    @JvmField val ok = R.string.ok
}
