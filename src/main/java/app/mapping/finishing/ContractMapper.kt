/*
 * Maps a save-offer response DTO to its entity, copying offerId and resultMessage as they are.
 */
package app.mapping.finishing

import app.offer.model2.SaveOfferEntity
import solutions.SaveOfferResponseDTO

fun SaveOfferResponseDTO.map(): SaveOfferEntity =
    SaveOfferEntity(
        offerId = this.offerId,
        resultMessage = this.resultMessage,
        rechargeData = this.rechargeData?.let {
            SaveOfferEntity.RechargeDataEntity(
                objectType = it.objectType,
                objectId = it.objectId,
                amount = it.amount
            )
        }
    )
