/*
 * Declares how in-app configuration JSON becomes DTOs. A whole config string becomes InAppModels,
 * and single JsonObject parts become frequency, form or tree-targeting DTOs. Only the frequency
 * result may be null.
 */
package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.TreeTargetingDto
import com.google.gson.JsonObject
import dto.FrequencyDto
import dto.InAppFormDto
import dto.InAppModels

internal interface InAppConfigDeserializer {

    fun deserializeToConfigDtoBlank(inAppConfig: String): InAppModels

    fun deserializeToFrequencyDto(frequencyString: JsonObject): FrequencyDto?

    fun deserializeToInAppFormDto(inAppForm: JsonObject): InAppFormDto

    fun deserializeToInAppTargetingDto(inAppTreeTargeting: JsonObject): TreeTargetingDto

}
