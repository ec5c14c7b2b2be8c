/*
 * Dialog result carrying the isOfferSbr flag, whether success was shown, and a message.
 */
package com.zalmefen.addOffer

import com.zalmefen.navigation.results.DialogResult

data class AddOfferResult(val isOfferSbr: Boolean, val successWasShown: Boolean, val message: String): DialogResult
