package com.zalmefen.cardpaymentImpl.pages.newCard.data

import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PurchaseType

/**
 * Класс - модель, содержащая информацию о заказе
 * @param paymentAmount - сумма оплаты
 * @param objectId - id-объекта, за который оплачиваем
 * @param objectType - тип объекта(пул-пакет, отклик и тд)
 * @param taskId - id-задания из которого выполняется оплата
 * @param actionOrigin - место, из которого вызвался экран оплаты
 * @param solutionUuid - uuid решения
 * @param purchaseType - тип покупки
 * @param packDuration - длительность отклика
 * @param insuranceId - id страховки
 * @param insuranceType - тип страховки
 * @param insurancePrice - стоимость страховки
 */
data class InitInfo(
    val paymentAmount: Int,
    val objectId: Long?,
    val objectType: Int?,
    val taskId: Long?,
    val actionOrigin: ActionOrigin,
    val solutionUuid: String?,
    val purchaseType: PurchaseType?,
    val packDuration: PackDuration?,
    val insuranceId: Long?,
    val insuranceType: Int?,
    val insurancePrice: Long
)
