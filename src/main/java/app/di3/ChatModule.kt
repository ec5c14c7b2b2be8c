/*
 * Turns a Retrofit instance into a ChatApi proxy and wraps that proxy in chat interactors. The API
 * provider has to run first, since every other function here takes its ChatApi result as input. No
 * field holds state: each call constructs a fresh object, so sharing one ChatApi or interactor
 * across callers is up to whoever calls these functions.
 */
package app.di3

import android.content.Context
import app.chat.dto.ChatApi
import com.zalmefen.network.interactors.chat.GetChatMessages
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.chat.NewChatMessage
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage
import com.zalmefen.network.interactors.chat.ReadChatMessage
import com.zalmefen.network.interactors.chat.RemoveChat
import com.zalmefen.network.interactors.chat.UpdateChatLastReadDateWithDialogCreation
import com.zalmefen.network.interactors.chat.UploadImageToChat
import retrofit2.Retrofit

object ChatModule {

    /**
     * Retrofit builds a runtime proxy for the ChatApi interface, and each call returns a new
     * proxy; the endpoints, client and converters come from the Retrofit passed in.
     */
    fun provideChatApi(retrofit: Retrofit): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }

    fun provideGetChatMessages(apiInterface: ChatApi): GetChatMessages {
        return GetChatMessages(apiInterface)
    }

    fun provideGetChats(apiInterface: ChatApi): GetChats {
        return GetChats(apiInterface)
    }

    fun provideGetNewMessagesNumber(apiInterface: ChatApi): GetNewMessagesNumber {
        return GetNewMessagesNumber(apiInterface)
    }

    fun provideGetNewNotificationsNumber(apiInterface: ChatApi): GetNewNotificationsNumber {
        return GetNewNotificationsNumber(apiInterface)
    }

    fun provideNewChatMessage(apiInterface: ChatApi): NewChatMessage {
        return NewChatMessage(apiInterface)
    }

    fun provideReadChatInformationMessage(apiInterface: ChatApi): ReadChatInformationMessage {
        return ReadChatInformationMessage(apiInterface)
    }

    fun provideReadChatMessage(apiInterface: ChatApi): ReadChatMessage {
        return ReadChatMessage(apiInterface)
    }

    fun provideRemoveChat(apiInterface: ChatApi): RemoveChat {
        return RemoveChat(apiInterface)
    }

    fun provideUpdateChatLastReadDateWithDialogCreation(apiInterface: ChatApi): UpdateChatLastReadDateWithDialogCreation {
        return UpdateChatLastReadDateWithDialogCreation(apiInterface)
    }

    /**
     * Unlike the other chat providers, this one also needs an Android Context, which it hands to
     * UploadImageToChat together with the API.
     */
    fun provideUploadImageToChat(apiInterface: ChatApi, context: Context): UploadImageToChat {
        return UploadImageToChat(apiInterface, context)
    }
}
