package app.config

/**
 * The Adfox ad targeting parameters, each a name and its value.
 */
data class AdfoxConfig(
    val params: List<AdfoxParam>
) {
    data class AdfoxParam(
        val name: String,
        val value: String
    )
}
