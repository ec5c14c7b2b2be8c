/*
 * Serializable step options where every field has a default except hasOffers, which each caller
 * must pass.
 */
package com.zalmefen.ixsaRaImpl.navigation

import java.io.Serializable

class IxsaRaStepRequest(
    val isMoveBack: Boolean = false,
    val isEditTask: Boolean = false,
    val controlNameSelected: String? = null,
    private val stepNumber: Long? = null,
    val controlSelectedPayload: Any? = null,
    val hasOffers: Boolean
) : Serializable
