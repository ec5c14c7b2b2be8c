/*
 * Serializable address with coordinates; route distance and locality may be null.
 */
package com.zalmefen.editTaskImpl.pages.address.navigation

import java.io.Serializable

data class Address(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val routeDistance: Double?,
    val locality: String?
) : Serializable
