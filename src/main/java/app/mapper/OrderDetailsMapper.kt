package app.mapper

import api.dto.ApiConfigDTO
import app.config.EscrowConfigEntity

/**
 * deleteExecutorCardEndpoint is the only field given a default: a null value becomes an empty
 * string, so the entity never holds null there. Every other endpoint and result value passes
 * through with no fallback.
 */
fun ApiConfigDTO.mapDetails(): EscrowConfigEntity.ApiConfig {
    return EscrowConfigEntity.ApiConfig(
        payDataEndpoint = this.payDataEndpoint2,
        addExecutorCardDataEndpoint = this.addExecutorCardDataEndpoint,
        registerDealEndpoint = this.registerDealEndpoint,
        baseDomain = this.baseDomain,
        addExecutorCardSuccess = this.addExecutorCardSuccess,
        payDataEndpoint2 = this.payDataEndpoint,
        authorCardsEndpoint = this.authorCardsEndpoint,
        executorCardsEndpoint = this.executorCardsEndpoint,
        deleteExecutorCardEndpoint = this.deleteExecutorCardEndpoint.orEmpty(),
        executorChangeCardDataEndpoint = this.executorChangeCardDataEndpoint,
        changeExecutorCardSuccess = this.changeExecutorCardSuccess,
        changeExecutorCardFail = this.changeExecutorCardFail,
        authorChangeCardDataEndpoint = this.authorChangeCardDataEndpoint,
        changeAuthorCardSuccess = this.changeAuthorCardSuccess,
        changeAuthorCardFail = this.changeAuthorCardFail,
    )
}
