/*
 * Maps the escrow config, copying the commission percent and fixed sum, the popup text and the sbr
 * price bounds, and converting the API endpoints with mapDetails.
 */
package app.mapper

import api.dto.EscrowConfigDTO
import app.config.EscrowConfigEntity

fun EscrowConfigDTO.mapRange(): EscrowConfigEntity {
    return EscrowConfigEntity(
        comissionPercent = this.comissionPercent,
        comissionFixedSum = this.comissionFixedSum,
        apiConfig = this.apiConfig.mapDetails(),
        buttonPopupText = this.buttonPopupText,
        sbrPriceMin = this.sbrPriceMin,
        sbrPriceMax = this.sbrPriceMax,
    )
}
