/*
 * Returns the repository's number; invoke() lets the use case be called like a function.
 */
package usecase

import repository.TestInMemoryRepository

/** Reads the demo's stored number. */
class GetTestDataUseCase(private val testInMemoryRepository: TestInMemoryRepository) {

    fun execute(): Int = testInMemoryRepository.getNumber()

    operator fun invoke(): Int = execute()
}
