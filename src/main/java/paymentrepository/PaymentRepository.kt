package paymentrepository

import caldevo.CaldeVoEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The payment with protection page's saved entity, in the form of the other executor choices'
 * repositories (`ChooseCashExecutorRepositoryImpl`).
 */
class PaymentRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CaldeVoEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/caldeVo.json"
}
