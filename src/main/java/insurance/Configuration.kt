package insurance

/**
 * The insurance purchase settings: the addresses of the purchase pages and of the payment and
 * verification steps. The category and subcategory addresses carry the id as "{0}".
 */
data class Configuration(
    val urls: Urls
) {
    data class Urls(
        val defaultUrl: String,
        val categoryUrl: String,
        val subcategoryUrl: String,
        val paySuccessUrl: String,
        val payFailUrl: String,
        val verificationUrl: String,
        val acquireUrl: String
    )
}
