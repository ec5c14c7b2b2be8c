/*
 * Builds the SimpleDiffAdapter for chat entries by handing JivoChatFragmentModule the set of
 * AdapterDelegate<ChatEntry> values. The delegate factories in this package each contribute one
 * such delegate. The set is resolved once per request and passed to the module, whose adapter is
 * null-checked before being returned.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import java.util.Set;

public final class JivoChatFragmentModule_ProvideChatAdapterFactory implements Factory<SimpleDiffAdapter<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Resolved as a whole set. Because it is a Set, delegates are distinct by their own equality,
   * and this factory imposes no order on them.
   */
  private final Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider;

  public JivoChatFragmentModule_ProvideChatAdapterFactory(JivoChatFragmentModule module,
      Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  public static JivoChatFragmentModule_ProvideChatAdapterFactory create(JivoChatFragmentModule module,
      Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider) {
    return new JivoChatFragmentModule_ProvideChatAdapterFactory(module, delegatesProvider);
  }

  public static SimpleDiffAdapter<ChatEntry> provideChatAdapter(JivoChatFragmentModule instance,
      Set<AdapterDelegate<ChatEntry>> delegates) {
    // The adapter gets whatever delegates the set holds, including an empty set, without checks
    // here. A null adapter from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatAdapter(delegates));
  }

  @Override
  public SimpleDiffAdapter<ChatEntry> get() {
    // Each get() resolves the delegate set again and asks the module for a new adapter.
    return provideChatAdapter(module, delegatesProvider.get());
  }
}
