/*
 * Gives ChatDialogsFragment its controller. create or the constructor keeps a provider, and
 * injectMembers asks it for a controller and stores it through the static injectController.
 */
package com.zalmefen.chatDialogsImpl.android;

import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatDialogsFragmentInjector implements MembersInjector<ChatDialogsFragment> {
  /**
   * Typed as dagger.internal.Provider, so only providers of that type can be passed in.
   */
  private final Provider<ChatDialogsController> controllerProvider;

  public ChatDialogsFragmentInjector(Provider<ChatDialogsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ChatDialogsFragment> create(Provider<ChatDialogsController> controllerProvider) {
    return new ChatDialogsFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChatDialogsFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChatDialogsFragment instance, ChatDialogsController controller) {
    instance.controller = controller;
  }
}
