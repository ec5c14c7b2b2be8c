// verification-camera: the SNS SDK's resource holders that its network error and applicant-data screens name (CitySaver,
// Labels: texts, ItemViewType: layouts; missing from the vendored SDK), on the app's resources.
package resources

object CitySaver {
    val dataInStorage = R.string.data_in_storage
    val networkErrorSubtitle = R.string.network_error_subtitle
    val networkErrorRetry = R.string.network_error_retry
}

object ItemViewType {
    val fragmentNetworkError = R.layout.fragment_network_error
    val applicantData = R.layout.sns_fragment_applicant_data
}

object Labels {
    val title = R.string.sns_data_title
    val subtitle = R.string.sns_data_subtitle
    val continueButton = R.string.sns_data_continue
    val requiredHint = R.string.sns_data_required_hint
    val optionalHint = R.string.sns_data_optional_hint
    val fieldsError = R.string.sns_data_fields_error
    val ok = R.string.sns_data_ok
    val requiredError = R.string.sns_data_required_error
    val phoneError = R.string.sns_data_phone_error
}
