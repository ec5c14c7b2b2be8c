/*
 * Collects the chat accessors, each returning a distinct interactor type from the chat package.
 * Callers take listing, messaging, reading, removal, image upload and unread counters from here,
 * and the implementation decides how each instance is produced.
 */
package app.api

import com.zalmefen.network.interactors.chat.GetChatMessages
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.chat.NewChatMessage
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage
import com.zalmefen.network.interactors.chat.ReadChatMessage
import com.zalmefen.network.interactors.chat.RemoveChat
import com.zalmefen.network.interactors.chat.UploadImageToChat

interface ChatInteractors {
    fun getChats(): GetChats
    /**
     * readChatMessage and readChatInformationMessage return different types, so callers that swap
     * one accessor for the other get a different interactor.
     */
    fun readChatMessage(): ReadChatMessage
    fun getNewMessagesNumber(): GetNewMessagesNumber
    fun newChatMessage(): NewChatMessage
    fun getChatMessages(): GetChatMessages
    /**
     * Both counters, messages and notifications, are chat-package types here, not
     * NotificationInteractors types.
     */
    fun getNewNotificationsNumber(): GetNewNotificationsNumber
    fun readChatInformationMessage(): ReadChatInformationMessage
    fun removeChat(): RemoveChat
    fun uploadImageToChat(): UploadImageToChat
}
