/*
 * Declares the chat and notification endpoints as a Retrofit interface. Each method maps to one
 * relative path, which is resolved against the base URL of the Retrofit instance that creates the
 * interface. Each method is typed as a CoroutineCall of the Gson DTO in this package that the
 * response body is read into. Request bodies are built from the request DTOs named in the
 * signatures.
 */
package app.chat.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import okhttp3.MultipartBody

interface ChatApi {
    /**
     * Paged contact search: the search text, page and page size are sent as query parameters, and
     * the reply carries the total count alongside the page.
     */
    @retrofit2.http.GET("chat/contactlist")
    fun getContactList(
        @retrofit2.http.Query("searchString") searchString: String,
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int
    ): CoroutineCall<ChatsDTO>

    /**
     * Sends the id under the query key interlocutorId, not userId. The POST has no body.
     */
    @retrofit2.http.POST("chat/updatelastreaddate")
    fun updateLastReadDate(@retrofit2.http.Query("interlocutorId") userId: Long): CoroutineCall<ConversationDTO>

    @retrofit2.http.GET("notifications/NewNotificationsNumber")
    fun getNewNotificationsNumber(): CoroutineCall<Int>

    @retrofit2.http.GET("chat/newmessagesnumber")
    fun getNewMessagesNumber(): CoroutineCall<MessagesNumberResultDTO?>

    /**
     * Both read-marking calls take the same request body type and differ only in path.
     */
    @retrofit2.http.POST("chat/ReadInformationMessage")
    fun markInformationMessageRead(@retrofit2.http.Body body: ReadMessageRequestDTO): CoroutineCall<Unit>

    @retrofit2.http.POST("chat/ReadMessage")
    fun markMessageRead(@retrofit2.http.Body body: ReadMessageRequestDTO): CoroutineCall<Unit>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for minMessageId
     * or messagesCount drops it from the URL.
     */
    @retrofit2.http.GET("chat/messages")
    fun getMessages(
        @retrofit2.http.Query("userId") userId: Long,
        @retrofit2.http.Query("minMessageId") minMessageId: Long?,
        @retrofit2.http.Query("messagesCount") messagesCount: Long?,
        @retrofit2.http.Query("all") all: Boolean
    ): CoroutineCall<ConversationDTO>

    /**
     * The caller builds the MultipartBody.Part, including its form field name and content type.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("chat/image")
    fun uploadChatImage(@retrofit2.http.Part file: MultipartBody.Part): CoroutineCall<UploadImageResultDTO>

    @retrofit2.http.POST("chat/newmessage")
    fun sendMessage(@retrofit2.http.Body body: NewChatMessageRequestDTO): CoroutineCall<EnvelopeDto?>

    @retrofit2.http.POST("chat/removecontact")
    fun removeContact(@retrofit2.http.Body body: RemoveContactRequestDTO): CoroutineCall<Unit>
}
