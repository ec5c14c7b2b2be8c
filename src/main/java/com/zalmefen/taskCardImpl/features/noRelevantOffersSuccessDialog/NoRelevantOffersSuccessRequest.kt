package com.zalmefen.taskCardImpl.features.noRelevantOffersSuccessDialog

import com.zalmefen.navigation.requests.DialogRequest

/**
 * Asks for the dialog that tells the customer the task was raised in search after no relevant
 * offers came (the task card's main page and the creator's offers ask for it).
 */
data object NoRelevantOffersSuccessRequest : DialogRequest
