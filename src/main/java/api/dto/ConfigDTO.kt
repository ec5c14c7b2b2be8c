/*
 * The root object Gson decodes, gathering the other DTOs: category controls, categories, escrow
 * and payment settings, complaint reasons, cities and verification.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * settingsForSocialNetworks is the only nullable field, so a response may omit that key. All other
 * fields are declared required.
 */
data class ConfigDTO (
	@SerializedName("CategoriesControls") val categoriesControls: List<ControlGroupDTO>,
	@SerializedName("Categories") val categories: List<CategoriesItemDTO>,
	@SerializedName("EscrowConfig") val escrowConfig: EscrowConfigDTO,
	@SerializedName("ComplaintsReasons") val complaintsReasons: List<ComplaintsReasonsItemDTO>,
	@SerializedName("Cities") val cities: List<CityItemDTO>,
	@SerializedName("PaymentConfig") val paymentConfig: PaymentConfigDTO,
	@SerializedName("SettingsForSocialNetworks") val settingsForSocialNetworks: SettingsForSocialNetworksDTO?,
	@SerializedName("Verification") val verification: VerificationDTO,
	@SerializedName("AwayUri") val awayUri: String
)
