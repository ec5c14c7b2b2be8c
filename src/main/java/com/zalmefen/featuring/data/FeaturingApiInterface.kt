/*
 * Declares a Retrofit POST endpoint that sends feature states and experiment labels as a JSON body
 * and gets back a feature set and experiment assignments in a coroutine-aware call. Request types
 * use lowercase JSON keys, while response types expect capitalized ones.
 */
package com.zalmefen.featuring.data

import com.google.gson.annotations.SerializedName
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import java.io.Serializable
import retrofit2.http.Body
import retrofit2.http.POST

interface FeaturingApiInterface {

    /**
     * The fields are private, so callers can only build this for sending and cannot read it back.
     */
    data class RequestDto(
            @SerializedName("features")
            private val features: List<FeatureDto>,
            @SerializedName("experimentLabels")
            private val experimentLabels: List<String>
    ) : Serializable

    /**
     * The experiments field is nullable, so callers must handle a missing map.
     */
    data class ResultDto(
            @SerializedName("FeatureSet")
            val featureSet: FeatureSetDto,
            @SerializedName("Experiments")
            val experiments: Map<String, ExperimentDto>? = null
    ) : Serializable

    data class FeatureSetDto(
            @SerializedName("FeatureSetId")
            val featureSetId: Long = 0L,
            @SerializedName("Features")
            val features: Map<String, Boolean>
    )

    data class FeatureDto(
       @SerializedName("key")
       private val key: String,
       @SerializedName("enabled")
       private val enabled: Boolean,
       @SerializedName("overrideEnabled")
       private val overrideEnabled: Boolean?
    )

    data class ExperimentDto(
            @SerializedName("Group")
            val group: String? = null,
            @SerializedName("NeedsExposure")
            val needsExposure: Boolean? = null
    )

    /**
     * The path is relative to the Retrofit base URL.
     */
    @POST("features/setfeatures")
    fun setFeatures(@Body body: RequestDto): CoroutineCall<ResultDto>
}
