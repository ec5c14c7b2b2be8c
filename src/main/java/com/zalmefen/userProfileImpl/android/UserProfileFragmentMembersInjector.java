/*
 * A single static setter that stores a UserProfileController in a UserProfileFragment's controller
 * field, with no checks.
 */
package com.zalmefen.userProfileImpl.android;

import com.zalmefen.userProfileImpl.presentation.UserProfileController;

import injection.Injector;

public final class UserProfileFragmentMembersInjector implements Injector<UserProfileFragment> {
    public static void injectController(UserProfileFragment instance, UserProfileController controller) {
        instance.controller = controller;
    }
}
