/*
 * Creates the chat list delegate for client image entries through JivoChatFragmentModule. A
 * provider of ClientImageItemViewModel is forwarded unresolved, leaving view model creation to the
 * delegate or module. The result belongs to the delegate set used by the chat adapter factory.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideClientImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Held only to be forwarded; get() is not invoked on it here.
   */
  private final Provider<ClientImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientImageItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideClientImageItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientImageItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientImageItemDelegate(
      JivoChatFragmentModule instance, Provider<ClientImageItemViewModel> viewModelProvider) {
    // No ClientImageItemViewModel is created by this call; the module receives the provider. A
    // null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientImageItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // The factory keeps no delegate between calls; each get() asks the module again.
    return provideClientImageItemDelegate(module, viewModelProvider);
  }
}
