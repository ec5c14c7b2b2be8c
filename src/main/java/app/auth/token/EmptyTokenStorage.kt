package app.auth.token

/**
 * Заглушка [TokenStorage]: ничего не сохраняет, [loadToken] всегда
 * возвращает null.
 */
class EmptyTokenStorage : TokenStorage {
    /**
     * The token is discarded, so a later loadToken still returns null.
     */
    override suspend fun saveToken(token: String?) = Unit

    override suspend fun loadToken(): String? = null
}
