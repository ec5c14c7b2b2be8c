// Stand-in for the VK SDK's sign-in outcome (vkauth.VkAuthState, the SDK's authentication result under its renamed package).
package vkauth

/** How a VK sign-in ended. */
sealed class VkAuthState {
    class Success(val token: Token) : VkAuthState()

    object Cancelled : VkAuthState()

    /** The access token VK gave. */
    class Token(val accessToken: String, val userId: Long)
}
