/*
 * Turns the module's uploading-file delegate method into a Factory of AdapterDelegate for
 * ChatEntry items. Control runs from get to the static helper to the module method, with the
 * UploadingFileItemViewModel provider forwarded untouched and the returned delegate passed through
 * Preconditions.e.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

public final class JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  private final InstanceProvider<UploadingFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(
      JivoChatFragmentModule module,
      InstanceProvider<UploadingFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Equivalent to the constructor; both only capture the references and call nothing on them.
   */
  public static JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory create(
      JivoChatFragmentModule module, InstanceProvider<UploadingFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(module,
        viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideUploadingFileItemDelegate(
      JivoChatFragmentModule instance,
      InstanceProvider<UploadingFileItemViewModel> viewModelProvider) {
    return Preconditions.e(instance.provideUploadingFileItemDelegate(viewModelProvider));
  }

  /**
   * Every call reaches the module again; this factory keeps no earlier delegate to hand back.
   */
  @Override public AdapterDelegate<ChatEntry> get() {
    return provideUploadingFileItemDelegate(module, viewModelProvider);
  }
}
