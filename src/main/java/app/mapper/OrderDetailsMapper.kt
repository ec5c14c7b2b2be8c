package app.mapper

import api.dto.ApiConfigDTO
import app.config.EscrowConfigEntity

/**
 * deleteExecutorCard is the only field given a default: a null value becomes an empty
 * string, so the entity never holds null there. Every other endpoint and result value passes
 * through with no fallback.
 */
fun ApiConfigDTO.mapDetails(): EscrowConfigEntity.ApiConfig {
    return EscrowConfigEntity.ApiConfig(
        getPayData = this.getPayData,
        getAddExecutorCardData = this.getAddExecutorCardData,
        registerDeal = this.registerDeal,
        baseDomain = this.baseDomain,
        addExecutorCardSuccess = this.addExecutorCardSuccess,
        addExecutorCardFail = this.addExecutorCardFail,
        getAuthorCards = this.getAuthorCards,
        getExecutorCards = this.getExecutorCards,
        deleteExecutorCard = this.deleteExecutorCard.orEmpty(),
        getExecutorChangeCardData = this.getExecutorChangeCardData,
        changeExecutorCardSuccess = this.changeExecutorCardSuccess,
        changeExecutorCardFail = this.changeExecutorCardFail,
        getAuthorChangeCardData = this.getAuthorChangeCardData,
        changeAuthorCardSuccess = this.changeAuthorCardSuccess,
        changeAuthorCardFail = this.changeAuthorCardFail,
    )
}
