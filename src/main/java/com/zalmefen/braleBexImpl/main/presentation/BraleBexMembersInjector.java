package com.zalmefen.braleBexImpl.main.presentation;

import app.resources.ResourceProvider;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.braleBexImpl.main.interactors.ChangeReviewVisibility;
import com.zalmefen.braleBexImpl.main.interactors.GetBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.InitBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBexCount;
import com.zalmefen.braleBexImpl.main.interactors.UpdateBraleBex;


import supportchat.SupportChatManager;

/**
 * Static setters for field injection into BraleBexViewModel. Each writes its field directly
 * with no null check, so the fields must stay non-private and visible from this package. A null
 * argument is stored as given, and a second call overwrites the first value.
 */
public final class BraleBexMembersInjector {

	/**
	 * Injects {@code value} into {@code instance.changeVisibilityInteractor}.
	 */
	public static void injectChangeVisibilityInteractor(BraleBexViewModel instance, ChangeReviewVisibility value) {
		// The setters are independent; calling them in any order gives the same result.
		instance.changeVisibilityInteractor = value;
	}

	/**
	 * Injects {@code value} into {@code instance.loadCountInteractor}.
	 */
	public static void injectLoadCountInteractor(BraleBexViewModel instance, LoadBraleBexCount value) {
		instance.loadCountInteractor = value;
	}

	/**
	 * Injects {@code value} into {@code instance.loadReviewsInteractor}.
	 */
	public static void injectLoadReviewsInteractor(BraleBexViewModel instance, LoadBraleBex value) {
		instance.loadReviewsInteractor = value;
	}

	/**
	 * Injects {@code value} into {@code instance.reviewActions}.
	 */
	public static void injectReviewActions(BraleBexViewModel instance, SupportChatManager value) {
		// The field named reviewActions receives a SupportChatManager, so its declared type must
		// keep accepting that class.
		instance.reviewActions = value;
	}

	/**
	 * Injects {@code value} into {@code instance.reviewsInteractor}.
	 */
	public static void injectReviewsInteractor(BraleBexViewModel instance, GetBraleBex value) {
		instance.reviewsInteractor = value;
	}

	/**
	 * Injects {@code value} into {@code instance.stringResolver}.
	 */
	public static void injectStringResolver(BraleBexViewModel instance, ResourceProvider value) {
		instance.stringResolver = value;
	}

	/**
	 * Injects {@code value} into {@code instance.uiState}.
	 */
	public static void injectUiState(BraleBexViewModel instance, ComposeRootDependencies value) {
		// uiState is given a ComposeRootDependencies; retyping the field means changing this
		// parameter to match.
		instance.screenResources = value;
	}

	/**
	 * Injects {@code value} into {@code instance.uiStateReducer}.
	 */
	public static void injectUiStateReducer(BraleBexViewModel instance, BraleBexUiStateReducer value) {
		instance.uiStateReducer = value;
	}

	/**
	 * Injects {@code value} into {@code instance.initInteractor}.
	 */
	public static void injectInitInteractor(BraleBexViewModel instance, InitBraleBex value) {
		instance.initInteractor = value;
	}

	/**
	 * Injects {@code value} into {@code instance.updateInteractor}.
	 */
	public static void injectUpdateInteractor(BraleBexViewModel instance, UpdateBraleBex value) {
		instance.updateInteractor = value;
	}
}
