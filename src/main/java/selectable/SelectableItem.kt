package selectable

/**
 * A row of the car pages' choice lists (maker, year, model, variant): its id, its text and its
 * mark.
 */
data class SelectableItem(
    val id: Long,
    val text: String,
    val isChecked: Boolean
)
