/*
 * Exposes the module's offline-message delegate method as a Factory of AdapterDelegate for
 * ChatEntry items. Unlike the view-model-backed factories, it holds only the module, since that
 * module method takes no arguments.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  public JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory(
      JivoChatFragmentModule module) {
    this.module = module;
  }

  public static JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory create(
      JivoChatFragmentModule module) {
    return new JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory(module);
  }

  public static AdapterDelegate<ChatEntry> provideOfflineMessageItemDelegate(
      JivoChatFragmentModule instance) {
    return Preconditions.e(instance.provideOfflineMessageItemDelegate());
  }

  /**
   * Nothing is stored between calls, so each get asks the module again and wraps the result with
   * Preconditions.e.
   */
  @Override public AdapterDelegate<ChatEntry> get() {
    return provideOfflineMessageItemDelegate(module);
  }
}
