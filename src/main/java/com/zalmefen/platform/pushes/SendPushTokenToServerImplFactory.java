/*
 * Builds SendPushTokenToServerImpl from a Context, a GetPushToken, the SaveDeviceToken interactor,
 * a GetGalvenorUuid and a SupportChatManager. create keeps one Provider per dependency. get()
 * resolves all five and passes them to newInstance in constructor order, producing a new instance
 * per call. Which implementations are used is decided entirely by the providers handed to create.
 */
package com.zalmefen.platform.pushes;

import android.content.Context;

import com.zalmefen.network.interactors.device.SaveDeviceToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

import supportchat.SupportChatManager;

public final class SendPushTokenToServerImplFactory implements Factory<SendPushTokenToServerImpl> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the GetPushToken that newInstance receives as its store argument.
     */
    private final Provider<GetPushToken> storeProvider;

    private final Provider<SaveDeviceToken> saveTokenProvider;

    /**
     * Supplies the GetGalvenorUuid that newInstance receives as its push argument.
     */
    private final Provider<GetGalvenorUuid> pushProvider;

    /**
     * Supplies the SupportChatManager that newInstance receives as its settings argument.
     */
    private final Provider<SupportChatManager> settingsProvider;

    private SendPushTokenToServerImplFactory(
      Provider<Context> contextProvider,
      Provider<GetPushToken> storeProvider,
      Provider<SaveDeviceToken> saveTokenProvider,
      Provider<GetGalvenorUuid> pushProvider,
      Provider<SupportChatManager> settingsProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.saveTokenProvider = saveTokenProvider;
        this.pushProvider = pushProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SendPushTokenToServerImplFactory create(
        Provider<Context> contextProvider,
        Provider<GetPushToken> storeProvider,
        Provider<SaveDeviceToken> saveTokenProvider,
        Provider<GetGalvenorUuid> pushProvider,
        Provider<SupportChatManager> settingsProvider) {
        return new SendPushTokenToServerImplFactory(contextProvider, storeProvider, saveTokenProvider, pushProvider, settingsProvider);
    }

    public static SendPushTokenToServerImpl newInstance(Context context, GetPushToken store,
        SaveDeviceToken saveToken, GetGalvenorUuid push, SupportChatManager settings) {
        return new SendPushTokenToServerImpl(context, store, saveToken, push, settings);
    }

    @Override
    public SendPushTokenToServerImpl get() {
        // Resolves the five providers left to right, in the order the SendPushTokenToServerImpl
        // constructor takes them. A provider that throws stops the later ones from being called.
        return newInstance(contextProvider.get(), storeProvider.get(), saveTokenProvider.get(), pushProvider.get(), settingsProvider.get());
    }
}
