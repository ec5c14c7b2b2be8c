/*
 * Wraps the module's rating-item delegate method in the Factory interface, producing an
 * AdapterDelegate for ChatEntry items from the module plus a provider of RateItemViewModel.
 * Construction only captures the two references; the work happens when get runs.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

public final class JivoChatFragmentModule_ProvideRatingItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  private final InstanceProvider<RateItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideRatingItemDelegateFactory(JivoChatFragmentModule module,
      InstanceProvider<RateItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideRatingItemDelegateFactory create(
      JivoChatFragmentModule module, InstanceProvider<RateItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideRatingItemDelegateFactory(module, viewModelProvider);
  }

  /**
   * Static form usable without a factory instance; it calls the module method with the provider as
   * given and returns what Preconditions.e returns for that delegate.
   */
  public static AdapterDelegate<ChatEntry> provideRatingItemDelegate(JivoChatFragmentModule instance,
      InstanceProvider<RateItemViewModel> viewModelProvider) {
    return Preconditions.e(instance.provideRatingItemDelegate(viewModelProvider));
  }

  /**
   * Each call repeats the module call, since no delegate is kept here.
   */
  @Override public AdapterDelegate<ChatEntry> get() {
    return provideRatingItemDelegate(module, viewModelProvider);
  }
}
