/*
 * Creates the chat list delegate for contact form entries through JivoChatFragmentModule. A
 * provider of ContactFormItemViewModel is forwarded as is, so view models are made only when the
 * delegate or module requests them. This delegate is one member of the set passed to the chat
 * adapter factory.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideContactFormItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  /**
   * Stored only to be handed on; it is not resolved inside this factory.
   */
  private final Provider<ContactFormItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideContactFormItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ContactFormItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static JivoChatFragmentModule_ProvideContactFormItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ContactFormItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideContactFormItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideContactFormItemDelegate(
      JivoChatFragmentModule instance, Provider<ContactFormItemViewModel> viewModelProvider) {
    // No ContactFormItemViewModel is constructed by this call. If the module returns null, a
    // NullPointerException is thrown instead of a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideContactFormItemDelegate(viewModelProvider));
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // The module is called again on every get(); this factory stores no delegate.
    return provideContactFormItemDelegate(module, viewModelProvider);
  }
}
