package guid

import java.util.UUID

/**
 * Fresh ids for the task requests that copy a task (a similar task, the same task again).
 */
object DateTimeUtils {
    fun generateUuid(): String = UUID.randomUUID().toString()
}
