package com.zalmefen.userProfileImpl.features.userComplaint.android;

import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController;

import ds0.a_2;

/**
 * Writes the field directly, so controller must not be private. A null argument is stored
 * unchanged.
 */
public final class UserComplaintFragmentMembersInjector implements a_2<UserComplaintFragment> {
  public static void injectController(UserComplaintFragment instance,
      UserComplaintController controller) {
    instance.controller = controller;
  }
}
