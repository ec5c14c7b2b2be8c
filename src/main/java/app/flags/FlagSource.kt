package app.flags

/**
 * Интерфейс, отвечающий за источник значения [Flag].
 */
fun interface FlagSource {

    /**
     * Метод для получения значения [Flag] в формате [Boolean].
     *
     * @return значение флага.
     */
    fun isEnabled(): Boolean
}
