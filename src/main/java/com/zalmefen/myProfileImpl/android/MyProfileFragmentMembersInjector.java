package com.zalmefen.myProfileImpl.android;

import app.injection.MembersInjector;
import app.navigation3.ActivityNavigator;
import com.zalmefen.myProfileImpl.presentation.MyProfileController;

public final class MyProfileFragmentMembersInjector implements MembersInjector<MyProfileFragment> {
    /**
     * Writes straight to the fragment's controller field, replacing any earlier value.
     */
    public static void injectController(MyProfileFragment instance, MyProfileController controller) {
        instance.controller = controller;
    }

    /**
     * Independent of injectController(). The field has to stay visible to this package for the
     * assignment to compile.
     */
    public static void injectActivityNavigator(MyProfileFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
