/*
 * Maps draneZa navigation requests to Android intents. Each of the four request types is sent to
 * the createIntent builder of its matching Activity, together with the context and the typed
 * request. Any other request returns null. The class is registered as an IntentFactory by
 * AppNavigationRegistrar.
 */
package app.draneZa

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorActivity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorActivity
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentActivity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneActivity
import com.zalmefen.navigation.requests.NavigationRequest

class NavigationIntentResolver : IntentFactory {
    /**
     * Each is-branch smart-casts request, so the Activity builder receives its own request type.
     * The else branch makes the function cover every NavigationRequest.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is ChooseCashExecutorRequest -> ChooseCashExecutorActivity.createIntent(context, request)
        is DraneZaViaVariantsPaymentRequest -> DraneZaViaVariantsPaymentActivity.createIntent(context, request)

        is ChooseSbrExecutorRequest -> {
            ChooseSbrExecutorActivity.createIntent(context, request)
        }

        is RegisterDealWalletOneRequest -> {
            RegisterDealWalletOneActivity.createIntent(context, request)
        }

        else -> null
    }
}
