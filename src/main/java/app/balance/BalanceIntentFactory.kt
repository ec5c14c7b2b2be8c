/*
 * Turns navigation requests into Android intents for the balance screen: a BalanceRequest becomes
 * the BalanceActivity intent.
 */
package app.balance

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balanceImpl.main.android.BalanceActivity
import com.zalmefen.navigation.requests.NavigationRequest

internal class BalanceIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // Any other request type yields null, which tells the caller that this factory does not
        // handle it.
        return when (request) {
            is BalanceRequest -> BalanceActivity.createIntent(context, request)
            else -> null
        }
    }
}
