/*
 * Creates the chat list delegate for client file entries through JivoChatFragmentModule. It
 * forwards a provider of ClientFileItemViewModel rather than an instance, so view models can be
 * created on demand. The delegate is one of the set that the chat adapter factory consumes.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideClientFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Never resolved in this class; the provider object itself is what the module receives.
   */
  private final Provider<ClientFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientFileItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideClientFileItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientFileItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientFileItemDelegate(
      JivoChatFragmentModule instance, Provider<ClientFileItemViewModel> viewModelProvider) {
    // Because only the provider is passed, calling this builds no view model. A null delegate from
    // the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientFileItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Repeated calls reach the module each time, always with the same provider instance.
    return provideClientFileItemDelegate(module, viewModelProvider);
  }
}
