/*
 * Creates the chat list delegate for agent text entries from JivoChatFragmentModule. It hands over
 * two providers: one for AgentTextItemViewModel and one for Markwon. Both are forwarded
 * unresolved, so neither a view model nor a Markwon instance is created by this factory. The
 * delegate is one member of the set that feeds the chat adapter factory.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import markwon.Markwon;

public final class JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  private final Provider<AgentTextItemViewModel> viewModelProvider;

  /**
   * Forwarded as a provider, so Markwon is only built if and when the delegate or module asks for
   * it.
   */
  private final Provider<Markwon> markwonProvider;

  public JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentTextItemViewModel> viewModelProvider,
      Provider<Markwon> markwonProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.markwonProvider = markwonProvider;
  }

  public static JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentTextItemViewModel> viewModelProvider,
      Provider<Markwon> markwonProvider) {
    return new JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory(module, viewModelProvider, markwonProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentTextItemDelegate(
      JivoChatFragmentModule instance, Provider<AgentTextItemViewModel> viewModelProvider,
      Provider<Markwon> markwonProvider) {
    // The order of the two providers must match the module method: view model provider first, then
    // Markwon. A null delegate triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAgentTextItemDelegate(viewModelProvider, markwonProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Both providers are passed as stored; this call resolves neither of them.
    return provideAgentTextItemDelegate(module, viewModelProvider, markwonProvider);
  }
}
