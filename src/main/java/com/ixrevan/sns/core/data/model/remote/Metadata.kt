package com.ixrevan.sns.core.data.model.remote

import uc.c_2

/**
 * email and phone may be null; metadata is a non-null list.
 */
data class Metadata(
    @c_2("id")
    val id: String,
    @c_2("email")
    val email: String?,
    @c_2("phone")
    val phone: String?,
    @c_2("metadata")
    val metadata: List<Metavalue>,
)
