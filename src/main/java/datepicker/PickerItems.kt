package datepicker

/**
 * What a drum picker shows: its values, top to bottom, and the index of the one centred at start.
 */
data class PickerItems(
    val selectedItem: Int,
    val values: List<String>,
)
