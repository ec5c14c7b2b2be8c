/*
 * Populates a MyProfileFragment's `controller` and `activityNavigator` fields. Each
 * `injectMembers` call resolves the controller provider first and the ActivityNavigator provider
 * second, then routes both values through static setters that can also be used on their own.
 */
package com.zalmefen.myProfileImpl.android;

import app.navigation3.ActivityNavigator;
import com.zalmefen.myProfileImpl.presentation.MyProfileController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyProfileFragmentMembersInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<MyProfileController> controllerProvider;

    private final Provider<ActivityNavigator> activityNavigatorProvider;

    public MyProfileFragmentMembersInjector(Provider<MyProfileController> controllerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider) {
        this.controllerProvider = controllerProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        injectController(instance, controllerProvider.get());
        // Runs only after the controller has been assigned. A throwing controller provider leaves
        // `activityNavigator` unchanged.
        injectActivityNavigator(instance, activityNavigatorProvider.get());
    }

    public static void injectController(MyProfileFragment instance, MyProfileController controller) {
        // Writes the field directly, so it needs package access to MyProfileFragment.
        instance.controller = controller;
    }

    public static void injectActivityNavigator(MyProfileFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
