package verificationresources

import com.zalmefen.R

/**
 * The verification's category page's art and texts (written from the page's screen, the only caller).
 */
object Drawables {
    val illustration = R.drawable.verification_category_illustration
}

object LocalizedStrings {
    val close = R.string.verification_category_close
}
