/*
 * A payment-methods repository whose cache key depends on the recharge request. Each of the three
 * request kinds gets its own JSON file under the recharge cache folder.
 */
package recharge.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.recharge.RechargeAccountRequest
import payment.methods.PaymentMethodsEntity
import payment.methods.PaymentMethodsRepository

class RechargeMethodsRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
    private val request: RechargeAccountRequest
) : BaseRepositoryImpl<PaymentMethodsEntity>(repositoryDelegate),
    PaymentMethodsRepository {

    override suspend fun getKey(): String {
        // This when has no else branch, so a new RechargeAccountRequest subtype will not compile
        // until it is mapped here. For example, ForBid gives payment_methods_bid.json.
        val key = when (request) {
            is RechargeAccountRequest.ForBid -> "bid"
            is RechargeAccountRequest.ForPackage -> "package"
            is RechargeAccountRequest.Recharge -> "recharge"
        }
        return "repositories_cache/recharge/payment_methods_$key.json"
    }

}
