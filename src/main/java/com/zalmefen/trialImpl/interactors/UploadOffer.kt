/*
 * Activates the trial and maps the network result to an UploadResult the screen can act on. The
 * prolongation status picks the path. With prolongation, the current tariff's price id is sent,
 * and a card-payment answer is enriched with that tariff's days, offer count and price. Otherwise
 * activation is called with no arguments.
 */
package com.zalmefen.trialImpl.interactors

import com.zalmefen.network.interactors.zendaLix.ActivateTrial
import com.zalmefen.trialImpl.pages.details.interactors.GetCurrentTariff
import errors2.NetworkError
import caltarix.ProlongationStatus

internal class UploadOffer(
  private val getCurrentTariff: GetCurrentTariff,
  private val initInfo: ProlongationStatus,
  private val activateTrial: ActivateTrial
) {

  sealed class UploadResult {
    data object Success : UploadResult()

    data class NeedCardBinding(
      val objectType: Int,
      val objectId: Long
    ) : UploadResult()

    data class NeedCardPayment(
      val amount: Int,
      val objectType: Int,
      val objectId: Long
    ) : UploadResult()

    /**
     * amount, objectType and objectId come from the activation result, while daysCont, offerCount
     * and price come from the selected tariff.
     */
    data class NeedCardPaymentWithProlongation(
      val amount: Int,
      val objectType: Int,
      val objectId: Long,
      val daysCont: Int,
      val offerCount: Int,
      val price: Int,
    ): UploadResult()

    data class NetworkFailure(
      val error: NetworkError
    ) : UploadResult()
  }

  suspend operator fun invoke(): UploadResult {

    if (initInfo is ProlongationStatus.WithProlongation) {
      // The non-null assertion throws if there is no current tariff, so a tariff must be selected
      // before invoking with prolongation.
      val tariff = getCurrentTariff.invoke()!!

      return when (val result = activateTrial.activateTrial(tariff.priceId)) {
        is ActivateTrial.Result.Success -> UploadResult.Success
        is ActivateTrial.Result.Error -> UploadResult.NetworkFailure(result.error)
        is ActivateTrial.Result.NeedCardPayment -> UploadResult.NeedCardPaymentWithProlongation(
          result.amount,
          result.objectType,
          result.objectId,
          tariff.daysCont,
          tariff.offerCount,
          tariff.price
        )
        is ActivateTrial.Result.NeedCardBinding -> UploadResult.NeedCardBinding(
          result.objectType,
          result.objectId
        )
      }
    } else {
      // Success, Error and NeedCardBinding map the same way on both paths; only NeedCardPayment
      // differs.
      return when (val result = activateTrial.activateTrial()) {
        is ActivateTrial.Result.Success -> UploadResult.Success
        is ActivateTrial.Result.Error -> UploadResult.NetworkFailure(result.error)
        is ActivateTrial.Result.NeedCardPayment -> UploadResult.NeedCardPayment(
          result.amount,
          result.objectType,
          result.objectId
        )
        is ActivateTrial.Result.NeedCardBinding -> UploadResult.NeedCardBinding(
          result.objectType,
          result.objectId
        )
      }
    }
  }
}
