/*
 * Creates the chat list delegate for agent file entries by giving JivoChatFragmentModule a
 * provider of AdapterDelegate view models. The provider itself is passed through unresolved, so
 * the delegate can ask for view models as it needs them. The result is one of the
 * AdapterDelegate<ChatEntry> values the chat adapter factory receives as a set.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Stored but never resolved in this class; the module receives the provider object itself.
   */
  private final Provider<AgentFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentFileItemDelegate(
      JivoChatFragmentModule instance, Provider<AgentFileItemViewModel> viewModelProvider) {
    // Passes the provider, not a view model, so no AgentFileItemViewModel is created at this
    // point. A null delegate from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAgentFileItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Unlike factories that call provider.get(), this hands over the provider unchanged.
    return provideAgentFileItemDelegate(module, viewModelProvider);
  }
}
