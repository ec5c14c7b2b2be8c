/*
 * Serializable navigation payload describing a step move, selection and offers.
 */
package com.zalmefen.ixsaRaImpl.legacy.navigation

import java.io.Serializable

class IxsaRaStepRequest(
    val isMoveBack: Boolean = false,
    val isEditTask: Boolean = false,
    val controlNameSelected: String? = null,
    private val stepNumber: Long? = null,
    val controlSelectedPayload: Any? = null,
    val hasOffers: Boolean
) : Serializable
