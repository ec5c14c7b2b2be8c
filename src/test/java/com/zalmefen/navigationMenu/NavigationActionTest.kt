/*
 * Maps a conversation deep link to a NavigationAction, then round-trips the NavigationMenuRequest
 * that carries it through Java serialization. It also checks that the support-chat link maps to a
 * chat with no conversation.
 */
package com.zalmefen.navigationMenu

import com.zalmefen.navigationDeeplink.DeepLinkAction
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A deep link reaches the navigation menu as the action of a NavigationMenuRequest, which travels
 * serialized in the intent that opens the menu.
 */
class NavigationActionTest {

    @Test
    fun deepLinkBecomesMenuActionThatSurvivesTheIntent() {
        val action = NavigationAction.fromDeepLinkAction(DeepLinkAction.ShowConversation(userId = 42L))
        val request = NavigationMenuRequest(clearBackStack = true, navigationAction = action)

        // The use block closes the ObjectOutputStream, which flushes it, before toByteArray is
        // read.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(request) } }
        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }

        assertEquals(NavigationAction.ShowConversation(42L), action)
        // Passes only if the request and its action compare by value after deserialization, not by
        // identity.
        assertEquals(request, restored)
    }

    @Test
    fun supportChatLinkOpensTheChatWithoutAConversation() {
        assertEquals(
            NavigationAction.SupportChat(isOpenMessages = false, conversationId = null),
            NavigationAction.fromDeepLinkAction(DeepLinkAction.SupportChat)
        )
    }
}
