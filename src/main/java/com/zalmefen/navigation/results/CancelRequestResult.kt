package com.zalmefen.navigation.results

/**
 * Result возвращается, когда activity отменил request
 */
class CancelRequestResult : ActivityResult
