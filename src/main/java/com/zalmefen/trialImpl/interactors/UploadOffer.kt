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

  /**
   * Maps the activation result to an UploadResult; errors come back as NetworkFailure rather than
   * as exceptions.
   */
  suspend operator fun invoke(): UploadResult {

    // With prolongation, the current tariff's priceId is sent. A payment demand then also carries
    // that tariff's days, offer count and price.
    if (initInfo is ProlongationStatus.WithProlongation) {
      val tariff = getCurrentTariff()

      return when (val result = activateTrial(tariff.priceId)) {
        is ActivateTrial.Result2.Success -> UploadResult.Success
        is ActivateTrial.Result2.Error -> UploadResult.NetworkFailure(result.error)
        is ActivateTrial.Result2.NeedCardPayment -> UploadResult.NeedCardPaymentWithProlongation(
          result.amount,
          result.objectType,
          result.objectId,
          tariff.daysCount,
          tariff.offerCount,
          tariff.price
        )
        is ActivateTrial.Result2.NeedCardBinding -> UploadResult.NeedCardBinding(
          result.objectType,
          result.objectId
        )
      }
    } else {
      // Without prolongation no price id is sent, and a payment demand carries only amount and
      // object.
      return when (val result = activateTrial()) {
        is ActivateTrial.Result2.Success -> UploadResult.Success
        is ActivateTrial.Result2.Error -> UploadResult.NetworkFailure(result.error)
        is ActivateTrial.Result2.NeedCardPayment -> UploadResult.NeedCardPayment(
          result.amount,
          result.objectType,
          result.objectId
        )
        is ActivateTrial.Result2.NeedCardBinding -> UploadResult.NeedCardBinding(
          result.objectType,
          result.objectId
        )
      }
    }
  }
}
