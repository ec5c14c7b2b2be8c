/*
 * Creates the chat list delegate for client text entries through JivoChatFragmentModule. It passes
 * along a provider of ClientTextItemViewModel rather than a built view model, so creation is
 * deferred to the delegate or module. The delegate ends up in the set the chat adapter factory
 * receives.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideClientTextItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Forwarded untouched; this class never asks it for a view model.
   */
  private final Provider<ClientTextItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientTextItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientTextItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideClientTextItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientTextItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientTextItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientTextItemDelegate(
      JivoChatFragmentModule instance, Provider<ClientTextItemViewModel> viewModelProvider) {
    // Passes the provider itself, so no view model exists yet when the delegate is built. A null
    // return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientTextItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Each get() makes a fresh module call with the same stored provider.
    return provideClientTextItemDelegate(module, viewModelProvider);
  }
}
