/*
 * Bundles every configuration section into one immutable value; all sections except
 * settingsForSocialNetworksConfig are required, so each must be present at construction.
 */
package app.config

import com.zalmefen.config.domain.entity.ControlGroupEntity

data class ConfigEntity(
        val categoriesControls: List<ControlGroupEntity>,
        val categories: List<CategoryEntity>,
        val escrowConfig: EscrowConfigEntity,
        val complaintsReasons: List<ComplaintsReasonsItemEntity>,
        val cities: List<CityEntity>,
        val paymentConfig: PaymentConfigEntity,
        val settingsForSocialNetworksConfig: SettingsForSocialNetworksEntity?,
        val verification: VerificationEntity,
        val awayUri: String
)
