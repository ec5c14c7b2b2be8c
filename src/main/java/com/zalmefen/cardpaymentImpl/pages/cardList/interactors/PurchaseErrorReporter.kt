/*
 * Reads the recharge request from the shared init info and picks a purchase type and package
 * duration pair by its subtype. A plain recharge yields neither value.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import com.zalmefen.analytics.PurchaseType
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import com.zalmefen.recharge.RechargeAccountRequest

class PurchaseErrorReporter(private val initInfo: InitInfo) {

    // Определяет тип покупки и длительность пакета для запроса; результат не используется
    fun reportError(error: String?) {
        // Package requests are cast again to reach their pack type and duration. A bid maps to
        // PurchaseType.BID with no duration.
        when (initInfo.rechargeAccountRequest) {
            is RechargeAccountRequest.Recharge -> null to null
            is RechargeAccountRequest.ForPackage ->
                (initInfo.rechargeAccountRequest as RechargeAccountRequest.ForPackage).packType.purchaseType to
                    (initInfo.rechargeAccountRequest as RechargeAccountRequest.ForPackage).packDuration
            is RechargeAccountRequest.ForBid -> PurchaseType.BID to null
        }
    }

}
