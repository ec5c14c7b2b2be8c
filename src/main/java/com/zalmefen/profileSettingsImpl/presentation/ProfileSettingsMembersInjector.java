package com.zalmefen.profileSettingsImpl.presentation;

import app.resources.ResourceProvider;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll;

import injection.MembersInjector;

/**
 * Field-injection setters for ProfileSettingsViewModel. Each assigns directly, so the target
 * fields must stay visible from this package, and null is stored unchanged.
 */
public final class ProfileSettingsMembersInjector implements MembersInjector<ProfileSettingsViewModel> {
	/**
	 * Injects {@code value} into {@code instance.logout}.
	 */
	public static void injectLogout(ProfileSettingsViewModel instance, ProfileSettingsLogout value) {
		instance.logout = value;
	}

	/**
	 * Injects {@code value} into {@code instance.logoutFromAll}.
	 */
	public static void injectLogoutFromAll(ProfileSettingsViewModel instance, ProfileSettingsLogoutFromAll value) {
		instance.logoutFromAll = value;
	}

	/**
	 * Injects {@code value} into {@code instance.navigator}.
	 */
	public static void injectNavigator(ProfileSettingsViewModel instance, ComposeRootDependencies value) {
		// navigator receives a ComposeRootDependencies, so the field's type must accept it.
		instance.navigator = value;
	}

	/**
	 * Injects {@code value} into {@code instance.resourcesManager}.
	 */
	public static void injectResourcesManager(ProfileSettingsViewModel instance, ResourceProvider value) {
		instance.resourcesManager = value;
	}

	/**
	 * Injects {@code value} into {@code instance.stateReducer}.
	 */
	public static void injectStateReducer(ProfileSettingsViewModel instance, VersionStateReducer value) {
		instance.stateReducer = value;
	}
}
