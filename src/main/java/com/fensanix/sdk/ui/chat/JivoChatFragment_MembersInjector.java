/*
 * Fills two fields of an already constructed JivoChatFragment: injectMembers stores the chat
 * adapter provider as-is and resolves the view model factory once. The static inject methods
 * assign the fragment's fields directly, so those fields cannot be private, and either method can
 * be called alone to set just one field.
 */
package com.fensanix.sdk.ui.chat;

import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.support.vm.ViewModelFactory;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.MembersInjector;

public final class JivoChatFragment_MembersInjector implements MembersInjector<JivoChatFragment> {
  private final javax.inject.Provider<SimpleDiffAdapter<ChatEntry>> chatAdapterProvider;

  private final javax.inject.Provider<ViewModelFactory<JivoChatViewModel>> viewModelFactoryProvider;

  public JivoChatFragment_MembersInjector(
      javax.inject.Provider<SimpleDiffAdapter<ChatEntry>> chatAdapterProvider,
      javax.inject.Provider<ViewModelFactory<JivoChatViewModel>> viewModelFactoryProvider) {
    this.chatAdapterProvider = chatAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JivoChatFragment> create(
      javax.inject.Provider<SimpleDiffAdapter<ChatEntry>> chatAdapterProvider,
      javax.inject.Provider<ViewModelFactory<JivoChatViewModel>> viewModelFactoryProvider) {
    return new JivoChatFragment_MembersInjector(chatAdapterProvider, viewModelFactoryProvider);
  }

  public static void injectChatAdapterProvider(JivoChatFragment instance,
      javax.inject.Provider<SimpleDiffAdapter<ChatEntry>> chatAdapterProvider) {
    // Stores the provider, not an adapter, so the fragment decides when to ask it for a
    // SimpleDiffAdapter and may ask more than once.
    instance.chatAdapterProvider = chatAdapterProvider;
  }

  public static void injectViewModelFactory(JivoChatFragment instance,
      ViewModelFactory<JivoChatViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(JivoChatFragment instance) {
    injectChatAdapterProvider(instance, chatAdapterProvider);
    // get() runs now, so the fragment keeps the single factory returned at injection time; calling
    // injectMembers again replaces both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
