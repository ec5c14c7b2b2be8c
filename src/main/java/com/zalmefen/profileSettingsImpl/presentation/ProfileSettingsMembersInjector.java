package com.zalmefen.profileSettingsImpl.presentation;

import app.resources.ResourceProvider;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll;

/**
 * Field-injection setters for ProfileSettingsViewModel. Each assigns directly, so the target
 * fields must stay visible from this package, and null is stored unchanged.
 */
public final class ProfileSettingsMembersInjector {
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
	 * Injects {@code value} into {@code instance.screenResources}.
	 */
	public static void injectNavigator(ProfileSettingsViewModel instance, ComposeRootDependencies value) {
		instance.screenResources = value;
	}

	/**
	 * Injects {@code value} into {@code instance.resourcesManager}.
	 */
	public static void injectResourcesManager(ProfileSettingsViewModel instance, ResourceProvider value) {
		instance.resourcesManager = value;
	}

	/**
	 * Injects {@code value} into {@code instance.uiStateReducer}.
	 */
	public static void injectStateReducer(ProfileSettingsViewModel instance, VersionStateReducer value) {
		instance.uiStateReducer = value;
	}
}
