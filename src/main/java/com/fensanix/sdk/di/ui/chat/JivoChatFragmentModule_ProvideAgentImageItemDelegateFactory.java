/*
 * Creates the chat list delegate for agent image entries through JivoChatFragmentModule. It
 * supplies a provider of AgentImageItemViewModel instead of an instance, so view models are
 * created later by whoever holds the delegate. The delegate joins the set consumed by the chat
 * adapter factory.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Kept as a provider and forwarded as is; this class never calls get() on it.
   */
  private final Provider<AgentImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentImageItemDelegate(
      JivoChatFragmentModule instance, Provider<AgentImageItemViewModel> viewModelProvider) {
    // No view model is built here; the module decides when to call the provider. A null return
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAgentImageItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // A new module call happens on each get(), with the same provider object passed every time.
    return provideAgentImageItemDelegate(module, viewModelProvider);
  }
}
