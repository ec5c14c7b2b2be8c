package app.task.entity

/** One step of a task's flexible form: its key, its title and the controls it asks for. */
data class FormStep(
    val name: String,
    val title: String?,
    val controls: List<FlexibleControlEntity>
)
