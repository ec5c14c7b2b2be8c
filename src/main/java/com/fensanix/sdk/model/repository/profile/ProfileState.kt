/*
 * Immutable holder for the client id; clear sets it to an empty string.
 */
package com.fensanix.sdk.model.repository.profile

internal data class ProfileState(
    val id: String
)
