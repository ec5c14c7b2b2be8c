/*
 * Makes the module's uploading-image delegate method available as a Factory of AdapterDelegate for
 * ChatEntry items. It keeps the module and a provider of UploadingImageItemViewModel; get forwards
 * them to the static helper, which calls the module and returns the delegate after
 * Preconditions.e.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

public final class JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Given to the module as a provider instead of an instance, which leaves when and how often view
   * models are obtained to the module.
   */
  private final InstanceProvider<UploadingImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(
      JivoChatFragmentModule module,
      InstanceProvider<UploadingImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory create(
      JivoChatFragmentModule module, InstanceProvider<UploadingImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(module,
        viewModelProvider);
  }

  /**
   * Callable without constructing the factory, given a module and a provider directly.
   */
  public static AdapterDelegate<ChatEntry> provideUploadingImageItemDelegate(
      JivoChatFragmentModule instance,
      InstanceProvider<UploadingImageItemViewModel> viewModelProvider) {
    return Preconditions.e(instance.provideUploadingImageItemDelegate(viewModelProvider));
  }

  @Override public AdapterDelegate<ChatEntry> get() {
    return provideUploadingImageItemDelegate(module, viewModelProvider);
  }
}
