package com.ixrevan.sns.core.data.model.remote

import uc.c_2

/**
 * Pairs an id with a lang; neither field may be null.
 */
data class ApplicantLanguage(
    @c_2("id")
    val id: String,
    @c_2("lang")
    val lang: String
)
