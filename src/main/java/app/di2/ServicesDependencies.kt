/*
 * Exposes loaders for categories, category controls, cities, complaint reasons, escrow config,
 * payment config and away uris, plus a no-config loader and a cached-or-load config getter.
 * AppComponent returns analyticsService, the PaymentConfigLoader, from paymentConfigLoader().
 */
package app.di2

import app.data.results.AwayUriLoader
import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesLoader
import app.data.results.CitiesLoader
import app.data.results.ComplaintsReasonsLoader
import app.data.results.EscrowConfigLoader
import app.data.results.NoConfigLoader
import app.data.results.PaymentConfigLoader
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig

interface ServicesDependencies {
    val userSession: NoConfigLoader
    val geoService: CategoriesControlsLoader
    val catalogService: ComplaintsReasonsLoader
    val adfoxConfig: GetCachedOrLoadAdfoxConfig
    val notificationService: CitiesLoader
    val categoryService: CategoriesLoader
    val paymentService: EscrowConfigLoader
    val analyticsService: PaymentConfigLoader
    val authService: AwayUriLoader
}
