package sbrexecutor

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import errors2.NetworkError

/** Loads what the safe-deal executor screen shows: the task's offer, its prices and the creator's card. */
interface ChooseSbrExecutorGateway {

    suspend fun getChooseSbrExecutorEntity(taskId: Long, offerId: Long): GatewayResult

    sealed class GatewayResult {
        data class GatewaySuccess(val entity: ChooseSbrExecutorEntity) : GatewayResult()
        data class GatewayError(val networkError: NetworkError) : GatewayResult()
        data object GatewayNoOffer : GatewayResult()
    }
}
