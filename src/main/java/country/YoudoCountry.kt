package country

/**
 * Описывает страну
 */
data class YoudoCountry(
    /**
     * id страны
     */
    val id: Long,
    /**
     * Наименование страны
     * Например: "Россия"
     */
    val name: String
)
