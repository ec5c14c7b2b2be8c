/*
 * Loads one Yandex native ad for the cluster details screen. It first gets the Adfox config from
 * configLoader, and a config error returns Error before any ad loader is created. On success, it
 * builds targeting parameters from that config, then creates the loader and starts the request on
 * the main dispatcher. The listener's callback is turned into the suspend function's return value.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.interactors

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

class LoadClusterDetailsAd(
    private val appContext: Context,
    private val configLoader: GetCachedOrLoadAdfoxConfig,
) {

    sealed class LoadResult {
        data class Success(val ad: NativeAd) : LoadResult()
        data object Error : LoadResult()
    }

    // Default Adfox targeting parameters, overridden by the ones from the loaded config.
    private fun buildAdParams(config: AdfoxConfig): Map<String, String> = mutableMapOf(
        "adf_ownerid" to "YOUR_ADFOX_OWNER_ID",
        "adf_pp" to "h",
        "adf_ps" to "cwus",
        "adf_p2" to "fksh",
        "adf_pt" to "b",
        "adf_pd" to "",
        "adf_pw" to "",
        "adf_pv" to "",
        "adf_prr" to "",
        "adf_pdw" to "",
        "adf_pdh" to "",
        "adf_puid1" to "",
        "adf_puid2" to "",
        "adf_puid3" to "",
        "adf_puid4" to "",
        "adf_puid5" to "",
        "adf_puid6" to "",
        "adf_puid7" to "",
        "adf_puid8" to "",
        "adf_puid9" to "",
    ).apply {
        // Each config param is written under its name prefixed with "adf_": a param named "puid1"
        // with value "x" replaces the empty "adf_puid1" default, while a name not in the defaults
        // adds a new key.
        config.params.forEach {
            this["adf_${it.name}"] = it.value
        }
    }

    suspend fun execute(): LoadResult {
        val adfoxConfig = when (val result = configLoader.loadConfig()) {
            is GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigError -> return LoadResult.Error
            is GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess -> result.config
        }
        // The loader is created, given its listener and started on Dispatchers.Main, and the
        // caller resumes with the result there.
        return withContext(Dispatchers.Main) {
            // Suspends until one listener callback resumes it. A second resume on this
            // continuation would throw IllegalStateException.
            suspendCoroutine { continuation ->
                val loader = NativeAdLoader(appContext)
                loader.setNativeAdLoadListener(object : NativeAdLoadListener {
                    override fun onAdFailedToLoad(error: AdRequestError) {
                        continuation.resume(LoadResult.Error)
                    }

                    override fun onAdLoaded(nativeAd: NativeAd) {
                        continuation.resume(LoadResult.Success(nativeAd))
                    }
                })
                val request = NativeAdRequestConfiguration.Builder("YOUR_AD_UNIT_ID")
                    .setParameters(buildAdParams(adfoxConfig))
                    .build()
                // Returns at once, and the result arrives later through the listener set above.
                loader.loadAd(request)
            }
        }
    }
}
