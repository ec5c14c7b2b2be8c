package com.zalmefen.chatDialogsImpl.android;

import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController;

import ds0.a_2;

public final class ChatDialogsFragmentInjector implements a_2<ChatDialogsFragment> {
  public static void injectController(ChatDialogsFragment instance, ChatDialogsController controller) {
    // Plain field write with no check; a later call wins.
    instance.controller = controller;
  }
}
