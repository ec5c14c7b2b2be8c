// verification-camera: the SNS SDK's resource holders that its network error screen names (CitySaver: texts,
// ItemViewType: layout; missing from the vendored SDK), on the app's resources.
package resources

object CitySaver {
    val dataInStorage = R.string.data_in_storage
    val networkErrorSubtitle = R.string.network_error_subtitle
    val networkErrorRetry = R.string.network_error_retry
}

object ItemViewType {
    val fragmentNetworkError = R.layout.fragment_network_error
}
