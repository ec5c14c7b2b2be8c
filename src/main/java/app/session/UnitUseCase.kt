/*
 * A suspending action that takes no input and returns no result.
 */
package app.session

interface UnitUseCase {
    suspend fun execute()
}
