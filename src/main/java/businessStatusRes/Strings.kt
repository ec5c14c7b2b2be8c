package businessStatusRes

import com.zalmefen.R

/**
 * Texts of the business status confirmation page (RalriDexUiStateReducer): the document
 * validation status shown under the self-employed option.
 */
object Strings {
    val statusValidated = R.string.business_status_status_validated
    val statusNotValidated = R.string.business_status_status_not_validated
    val statusInProgress = R.string.business_status_status_in_progress
}
