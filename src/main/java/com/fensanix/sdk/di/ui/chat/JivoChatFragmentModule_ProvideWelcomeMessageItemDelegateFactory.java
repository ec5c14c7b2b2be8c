/*
 * Presents the module's welcome-message delegate method as a Factory of AdapterDelegate for
 * ChatEntry items; the module is its only dependency because that method takes no arguments.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  public JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(
      JivoChatFragmentModule module) {
    this.module = module;
  }

  public static JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory create(
      JivoChatFragmentModule module) {
    return new JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(module);
  }

  /**
   * Calls the no-argument module method on every invocation and returns the delegate after
   * Preconditions.e.
   */
  public static AdapterDelegate<ChatEntry> provideWelcomeMessageItemDelegate(
      JivoChatFragmentModule instance) {
    return Preconditions.e(instance.provideWelcomeMessageItemDelegate());
  }

  @Override public AdapterDelegate<ChatEntry> get() {
    return provideWelcomeMessageItemDelegate(module);
  }
}
