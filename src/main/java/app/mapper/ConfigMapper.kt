/*
 * Assembles the whole ConfigEntity by handing each DTO section to its own mapper: control groups,
 * categories, escrow, complaint reasons, cities, payment and verification.
 */
package app.mapper

import api.dto.ConfigDTO
import app.config.ConfigEntity

fun ConfigDTO.mapConfig(): ConfigEntity {
    // Only the social network settings use a safe call, so a null section stays null in the
    // entity.
    return ConfigEntity(
        categoriesControls = this.categoriesControls.map { it.mapControlGroup() },
        categories = this.categories.map { it.mapOffer() },
        escrowConfig = this.escrowConfig.mapRange(),
        complaintsReasons = this.complaintsReasons.map { it.mapSummary() },
        cities = this.cities.map { it.mapMetrics() },
        paymentConfig = this.paymentConfig.mapGroupWrapper(),
        settingsForSocialNetworksConfig = this.settingsForSocialNetworks?.mapRule(),
        verification = this.verification.mapWrapper(),
        awayUri = this.awayUri,
    )
}
