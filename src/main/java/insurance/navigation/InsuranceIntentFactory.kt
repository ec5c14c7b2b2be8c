/*
 * Maps insurance navigation requests to activity intents. Policies and connection requests need
 * only the context, while the purchase request is forwarded to PurchaseActivity. Any other request
 * type yields null.
 */
package insurance.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.insurance.InsuranceConnectionRequest
import com.zalmefen.insurance.InsurancePoliciesRequest
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionActivity
import com.zalmefen.insuranceImpl.policies.android.PoliciesActivity
import com.zalmefen.insuranceImpl.purchase.android.PurchaseActivity
import com.zalmefen.navigation.requests.NavigationRequest

internal class InsuranceIntentFactory : IntentFactory {

    /**
     * Matching is by runtime type, and a request that fits more than one case takes the first
     * branch in the order listed.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is InsurancePoliciesRequest -> PoliciesActivity.createIntent(context)
        is InsurancePurchaseRequest -> PurchaseActivity.createIntent(context, request)
        is InsuranceConnectionRequest -> InsuranceConnectionActivity.createIntent(context)
        else -> null
    }
}
