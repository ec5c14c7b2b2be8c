package app.chat.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import okhttp3.MultipartBody

interface ChatApi {
    @jy0.f_2("chat/contactlist")
    fun getContactList(
        @jy0.t("searchString") searchString: String,
        @jy0.t("page") page: Int,
        @jy0.t("pageSize") pageSize: Int
    ): CoroutineCall<ChatsDTO>

    /**
     * The Kotlin name userId differs from the "interlocutorId" key given in the annotation.
     */
    @jy0.o_2("chat/updatelastreaddate")
    fun updateLastReadDate(@jy0.t("interlocutorId") userId: Long): CoroutineCall<ConversationDTO>

    @jy0.f_2("notifications/NewNotificationsNumber")
    fun getNewNotificationsNumber(): CoroutineCall<Int>

    /**
     * The result type is nullable, so callers must handle null instead of a count.
     */
    @jy0.f_2("chat/newmessagesnumber")
    fun getNewMessagesNumber(): CoroutineCall<MessagesNumberResult?>

    @jy0.o_2("chat/ReadInformationMessage")
    fun markInformationMessageRead(@jy0.a_2 body: ReadMessageRequest): CoroutineCall<Unit>

    @jy0.o_2("chat/ReadMessage")
    fun markMessageRead(@jy0.a_2 body: ReadMessageRequest): CoroutineCall<Unit>

    /**
     * minMessageId and messagesCount accept null, while userId and all must always be supplied.
     */
    @jy0.f_2("chat/messages")
    fun getMessages(
        @jy0.t("userId") userId: Long,
        @jy0.t("minMessageId") minMessageId: Long?,
        @jy0.t("messagesCount") messagesCount: Long?,
        @jy0.t("all") all: Boolean
    ): CoroutineCall<ConversationDTO>

    /**
     * The caller must wrap the file in a MultipartBody.Part before calling.
     */
    @jy0.l_2
    @jy0.o_2("chat/image")
    fun uploadChatImage(@jy0.q_2 file: MultipartBody.Part): CoroutineCall<UploadImageResult>

    /**
     * The envelope is nullable, so a send can yield null.
     */
    @jy0.o_2("chat/newmessage")
    fun sendMessage(@jy0.a_2 body: NewChatMessageRequest): CoroutineCall<EnvelopeDto?>

    @jy0.o_2("chat/removecontact")
    fun removeContact(@jy0.a_2 body: RemoveContactRequest): CoroutineCall<Unit>
}
