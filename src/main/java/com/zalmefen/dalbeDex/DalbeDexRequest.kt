package com.zalmefen.dalbeDex

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Пользователь заходит флоу верификации
 */
sealed class DalbeDexRequest : ActivityRequest {
    
    /** Показать стартовый экран */
    data object ShowGreetings : DalbeDexRequest()

    /** Запустить SumSub */
    data object ShowSumSub : DalbeDexRequest()

    /** Показать ошибку */
    data class ShowReject(val reasonText: String) : DalbeDexRequest()

    /** Показать ошибку */
    data class ShowFinalReject(val reasonText: String) : DalbeDexRequest()

    /** Показать экран завершения верификации */
    data object ShowSuccess : DalbeDexRequest()
    
    /** Показать Success экран пополнения баланса */
    data object ShowSuccessBalanceReplenishment : DalbeDexRequest()
}
