/*
 * Supplies the delegate that the module builds for unsupported chat items, as a Factory of
 * AdapterDelegate for ChatEntry. The module and a provider of UnsupportedItemViewModel are fixed
 * at construction; get hands both to the static helper, which invokes the module and passes the
 * result through Preconditions.e.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

public final class JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Passed on unresolved, so any get on this provider happens inside the module method, not in
   * this class.
   */
  private final InstanceProvider<UnsupportedItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(JivoChatFragmentModule module,
      InstanceProvider<UnsupportedItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory create(
      JivoChatFragmentModule module, InstanceProvider<UnsupportedItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(module,
        viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideUnsupportedItemDelegate(
      JivoChatFragmentModule instance, InstanceProvider<UnsupportedItemViewModel> viewModelProvider) {
    return Preconditions.e(instance.provideUnsupportedItemDelegate(viewModelProvider));
  }

  /**
   * A new module call happens per get, because nothing is memoized here.
   */
  @Override public AdapterDelegate<ChatEntry> get() {
    return provideUnsupportedItemDelegate(module, viewModelProvider);
  }
}
