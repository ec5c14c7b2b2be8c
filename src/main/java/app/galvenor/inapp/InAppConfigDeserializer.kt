package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.o_2
import com.google.gson.m_2
import dto.FrequencyDto
import dto.InAppFormDto
import dto.InAppModels

internal interface InAppConfigDeserializer {

    fun deserializeToConfigDtoBlank(inAppConfig: String): InAppModels

    /**
     * The result is nullable, so callers must handle a frequency that could not be read.
     */
    fun deserializeToFrequencyDto(frequencyString: m_2): FrequencyDto?

    fun deserializeToInAppFormDto(inAppForm: m_2): InAppFormDto

    fun deserializeToInAppTargetingDto(inAppTreeTargeting: m_2): o_2

}
