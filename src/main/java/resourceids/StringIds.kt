package resourceids

import com.zalmefen.verificationSimplifiedImpl.R

/**
 * The simplified verification's about-me page texts.
 */
object StringIds {
    /** The text's length and its bounds: length, most, least, most. */
    @JvmField val ixtaRoLengthError = R.string.verification_simplified_ixtaro_length_error
}
