package app.tasks

/**
 * The root graph's task repository. No caller reads a member of it.
 */
interface TaskRepository
