/*
 * Passes a number straight to the in-memory repository's setter and returns nothing.
 */
package usecase

import repository.TestInMemoryRepository

/** Stores the demo's number. */
class UpdateTestDataUseCase(private val testInMemoryRepository: TestInMemoryRepository) {

    fun execute(number: Int) {
        testInMemoryRepository.setNumber(number)
    }
}
