package app.pricing.cost

/**
 * The price of the task being edited: a fixed price the user typed, or one of the subcategory's
 * price ranges by its id. Written from its users (the editor's entity, interactors, controller and
 * presenter name it also as cost., costs., taskcost. and pricing.TaskCost).
 */
sealed class TaskCost {
    data class PriceModeFixed(val price: Int) : TaskCost()

    data class PriceModeHourly(val id: Long) : TaskCost()
}
