package com.zalmefen.recharge

/**
 * The object a recharge pays for, read from any request as the card payment's pages read it: a
 * bid's or a package's object, none for a plain recharge.
 */
val RechargeAccountRequest.objectId: Long?
    get() = when (this) {
        is RechargeAccountRequest.ForBid -> objectId
        is RechargeAccountRequest.ForPackage -> objectId
        is RechargeAccountRequest.Recharge -> null
    }

val RechargeAccountRequest.objectType: Int?
    get() = when (this) {
        is RechargeAccountRequest.ForBid -> objectType
        is RechargeAccountRequest.ForPackage -> objectType
        is RechargeAccountRequest.Recharge -> null
    }
