package app.task.entity

/** A sample task title shown while a task is being named. */
data class PlaceholderItem(val text: String)
