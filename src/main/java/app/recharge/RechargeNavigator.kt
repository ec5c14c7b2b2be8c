/*
 * Turns recharge navigation requests into Android intents. A RechargeAccountRequest opens
 * RechargeActivity; a SberpayRequest opens its URL when the payment app's package is installed,
 * otherwise a store listing for installing it. Any other request yields null, so callers can treat
 * it as unhandled.
 */
package app.recharge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.android.RechargeActivity
import com.zalmefen.rechargeImpl.navigation.SberpayRequest
import com.zalmefen.utils.AppStoreUtils

class RechargeNavigator : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
            when (request) {
                is RechargeAccountRequest -> {
                    RechargeActivity.createIntent(context, request)
                }
                is SberpayRequest -> {
                    if (isSberpayInstalled(context)) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(request.url))
                    } else if (AppStoreUtils.isHuaweiAppGalleryInstalled(context)) {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://appgallery.huawei.com/app/C100994843")
                        )
                    } else {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=ru.sberbankmobile")
                        )
                    }
                }
                else -> null
            }

    private fun isSberpayInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, which the catch
            // turns into false; flags 0 request no extra data.
            packageManager.getPackageInfo("ru.sberbankmobile", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
