package app.insurance

import errors2.NetworkError

interface ChooseCashExecutor {

    /**
     * There are three outcomes: NoOffer carries no data, Error wraps the NetworkError and Success
     * holds the entity.
     */
    sealed class ChooseCashResult {
        data object NoOffer : ChooseCashResult()
        data class Error(val networkError: NetworkError) : ChooseCashResult()
        data class Success(val entity: ChooseCashExecutorEntity) : ChooseCashResult()
    }

    suspend fun chooseCash(taskId: Long, offerId: Long): ChooseCashResult
}
