package com.ixrevan.sns.core.data.model.remote

import uc.c_2

/**
 * All four fields are non-null; data is a list of strings.
 */
data class MRTDData(
    @c_2("imageId")
    val imageId: String,
    @c_2("country")
    val country: String,
    @c_2("idDocType")
    val idDocType: String,
    @c_2("data")
    val data: List<String>
)
