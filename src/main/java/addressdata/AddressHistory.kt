package addressdata

/**
 * A stored list of addresses, the address editor's history or suggestions (the files name it also
 * as addresses., addresshistory., c00., historymodel. and app.address.editor.AddressHistory).
 */
data class AddressHistory(
    val entries: List<AddressHistoryEntry>
) {
    /**
     * One address; the coordinates and locality are null when only its text is known.
     */
    data class AddressHistoryEntry(
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val locality: String?
    )
}
