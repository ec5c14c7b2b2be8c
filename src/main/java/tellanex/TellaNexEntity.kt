/*
 * Wraps a single TaskShowMode value that can be reassigned in place.
 */
package tellanex

import com.zalmefen.torteDor.types.TaskShowMode

data class TellaNexEntity(
   var taskShowMode: TaskShowMode
)
