/*
 * Adapts the chat fragment module's event-item delegate method to the Factory interface so the
 * dependency graph can request an AdapterDelegate for ChatEntry items. The module and a view-model
 * provider are stored at construction, and every get call forwards both to the static helper,
 * which calls the module and passes the delegate through Preconditions.e.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.event.EventItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

public final class JivoChatFragmentModule_ProvideEventItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Handed to the module as a provider, not as a resolved view model; this class never calls get
   * on it.
   */
  private final InstanceProvider<EventItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideEventItemDelegateFactory(JivoChatFragmentModule module,
      InstanceProvider<EventItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideEventItemDelegateFactory create(
      JivoChatFragmentModule module, InstanceProvider<EventItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideEventItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideEventItemDelegate(
      JivoChatFragmentModule instance, InstanceProvider<EventItemViewModel> viewModelProvider) {
    return Preconditions.e(instance.provideEventItemDelegate(viewModelProvider));
  }

  @Override public AdapterDelegate<ChatEntry> get() {
    return provideEventItemDelegate(module, viewModelProvider);
  }
}
