/*
 * Abstraction for running a suspend block and returning its result.
 */
package app.taskcard.state

interface SuspendRunner {

    suspend fun <T> runBlock(block: suspend () -> T): T
}
