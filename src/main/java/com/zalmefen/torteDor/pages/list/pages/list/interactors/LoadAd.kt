/*
 * Loads one native ad through the Yandex Mobile Ads SDK as a suspending call. execute first gets
 * an AdfoxConfig from the config provider and returns Error if that fails. It then switches to the
 * main dispatcher, creates a NativeAdLoader, attaches a listener that resumes the coroutine with
 * Success or Error, and starts the load with request parameters built from fixed keys plus the
 * config's params.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import android.content.Context
import app.config.AdfoxConfig
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoadAd(
    private val context: Context,
    private val configProvider: GetCachedOrLoadAdfoxConfig,
) {

    /**
     * Error carries no detail of why the config or the ad failed.
     */
    sealed class AdLoadResult {
        data class Success(val ad: NativeAd) : AdLoadResult()
        data object Error : AdLoadResult()
    }

    /**
     * Fixed keys go in first and config params after, so a param whose prefixed name matches a
     * fixed key replaces it, e.g. a param named "pt" overwrites the fixed "adf_pt".
     */
    private fun buildRequestParams(config: AdfoxConfig): Map<String, String> = buildMap {
        put("adf_ownerid", "258637")
        put("adf_pp", "h")
        put("adf_ps", "cwus")
        put("adf_p2", "fksh")
        put("adf_pt", "b")
        put("adf_pd", "")
        put("adf_pw", "")
        put("adf_pv", "")
        put("adf_prr", "")
        put("adf_pdw", "")
        put("adf_pdh", "")
        put("adf_puid1", "")
        put("adf_puid2", "")
        put("adf_puid3", "")
        put("adf_puid4", "")
        put("adf_puid5", "")
        put("adf_puid6", "")
        put("adf_puid7", "")
        put("adf_puid8", "")
        put("adf_puid9", "")

        config.params.forEach {
            put("adf_${it.name}", it.value)
        }
    }

    /**
     * Suspends until the SDK calls one listener method; this code sets no timeout.
     */
    suspend fun execute(): AdLoadResult {
        val config = when (val result = configProvider.loadConfig()) {
            is GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigError -> return AdLoadResult.Error
            is GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess -> result.config
        }

        return withContext(Dispatchers.Main) {
            // The coroutine stays suspended until a listener method resumes it with the result.
            suspendCoroutine { continuation ->
                val adLoader = NativeAdLoader(context)

                adLoader.setNativeAdLoadListener(
                    object : NativeAdLoadListener {
                        // The AdRequestError is dropped; callers only learn that loading failed.
                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            continuation.resume((AdLoadResult.Error))
                        }

                        override fun onAdLoaded(nativeAd: NativeAd) {
                            continuation.resume((AdLoadResult.Success(nativeAd)))
                        }
                    },
                )

                // The listener is attached before loadAd, so the result callback has a handler
                // when it arrives.
                val params = buildRequestParams(config)
                adLoader.loadAd(
                    NativeAdRequestConfiguration.Builder("R-M-280351-6")
                        .setParameters(params)
                        .build(),
                )
            }
        }
    }
}
