/*
 * Holds escrow settings: optional commission values, popup text, a price range and a set of
 * endpoint strings; nothing here checks that sbrPriceMin is at most sbrPriceMax.
 */
package app.config

data class EscrowConfigEntity(
        val comissionPercent: Double?,
        val comissionFixedSum: Double?,
        val apiConfig: ApiConfig,
        val buttonPopupText: String,
        val sbrPriceMin: Int,
        val sbrPriceMax: Int
) {
    /**
     * Groups fifteen required strings, so adding an endpoint means adding a field here and an
     * argument at every construction site.
     */
    data class ApiConfig(
            val getPayData: String,
            val getAddExecutorCardData: String,
            val registerDeal: String,
            val baseDomain: String,
            val addExecutorCardSuccess: String,
            val addExecutorCardFail: String,
            val getAuthorCards: String,
            val getExecutorCards: String,
            val deleteExecutorCard: String,
            val getExecutorChangeCardData: String,
            val changeExecutorCardSuccess: String,
            val changeExecutorCardFail: String,
            val getAuthorChangeCardData: String,
            val changeAuthorCardSuccess: String,
            val changeAuthorCardFail: String
    )
}
