package supportchat

import android.content.Context
import android.content.Intent
import errors2.NetworkError

/**
 * The support chat SDK as the program uses it: set up once at start with the intent that opens
 * the chat, then told the user's chat token, push token and contact, and cleared on logout.
 */
interface SupportChatManager {

    fun init(context: Context, supportChatIntentProvider: () -> Intent)

    fun clear()

    fun setUserToken(userToken: String?)

    suspend fun updateChatContext(): UpdateChatContextResult

    fun updatePushToken(token: String?)

    fun updateContactInfo(userId: Long?)

    sealed class UpdateChatContextResult {
        data object Updated : UpdateChatContextResult()
        data object Unavailable : UpdateChatContextResult()
        data class Failed(val error: NetworkError) : UpdateChatContextResult()
    }
}
