/*
 * Payload-free singleton ActivityRequest: every use shares one instance and carries no per-call
 * data.
 */
package com.zalmefen.verificationImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object IxtaRoExamplesVerificationRequest : ActivityRequest
