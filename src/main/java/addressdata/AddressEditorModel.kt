package addressdata

/**
 * The address editor's stored state: the text typed in its search field (the files name it also
 * as app.address.editor.AddressEditorModel).
 */
data class AddressEditorModel(
    val searchAddressText: String
)
