/*
 * Contract for choosing the platform pay button layout and its label resource.
 */
package com.zalmefen.platform.recharge

interface GetPayWithPlatformButton {
    suspend fun execute(): Int?

    fun getButtonLabelRes(): Int?
}
