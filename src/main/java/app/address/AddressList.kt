package app.address

/**
 * The task address page's stored list: one slot per address (null while empty) and the round-trip
 * flag. One class for the names the page's files give it (`addresses.`, `taskmodel.`,
 * `addressdata.`, `model.AddressList`).
 */
data class AddressList(
    var addresses: List<AddressItem?>,
    var roundTrip: Boolean,
) {
    data class AddressItem(
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val routeDistance: Double?,
        val locality: String?,
    )
}
