package resources

import com.zalmefen.R

/** View ids of the task filter sheet (its page container and header). */
object ViewIds {
    val fragmentContainer = R.id.torte_dor_filter_container
    val titleContainer = R.id.torte_dor_filter_title_container
    val actionButton = R.id.torte_dor_filter_action
    /** The documents citizenship page's container (dalbedex-ralvonia-cbr). */
    val container = R.id.dalbedex_citizenship_container
    /** The SNS SDK's applicant-data screen (verification-camera). */
    val title = R.id.sns_data_title
    val subtitle = R.id.sns_data_subtitle
    val fieldsContainer = R.id.sns_data_fields
    val continueButton = R.id.sns_data_continue
}
