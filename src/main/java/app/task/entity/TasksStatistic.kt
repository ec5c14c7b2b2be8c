package app.task.entity

/**
 * How many tasks the user has of each kind, by the server's type names (the TOTAL entry, where
 * present, is the sum): as customer ([tasks]) and as executor ([jobs] taken, [offers] made).
 */
data class TasksStatistic(
    val tasks: Map<String, Int>?,
    val jobs: Map<String, Int>?,
    val offers: Map<String, Int>?,
)
