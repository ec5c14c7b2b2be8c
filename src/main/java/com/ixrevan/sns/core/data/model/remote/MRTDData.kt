/*
 * Gson model tying an image id, country and document type to a list of data strings.
 */
package com.ixrevan.sns.core.data.model.remote

import com.google.gson.annotations.SerializedName

data class MRTDData(
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("idDocType")
    val idDocType: String,
    @SerializedName("data")
    val data: List<String>
)
