package drawer

/**
 * Told of the signed-in user whenever the profile changes (GetProfileChangedSubscription), so the
 * support chat knows who writes.
 */
interface SupportChatUserListener {

    fun updateUser(userFirstName: String, userId: Long, userEmail: String, userPhone: String)
}
