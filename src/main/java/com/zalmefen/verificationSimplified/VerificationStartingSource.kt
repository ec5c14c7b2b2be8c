/*
 * Lists the places verification can start from; DEFAULT is the request's fallback.
 */
package com.zalmefen.verificationSimplified

enum class VerificationStartingSource {
    DEFAULT,
    TASK
}
