package app.auth.token

/**
 * Контракт хранения токена.
 */
interface TokenStorage {

    /** Сохранить токен. */
    suspend fun saveToken(token: String?)

    /** Загрузить сохранённый токен, либо null, если хранилище пустое. */
    suspend fun loadToken(): String?
}
