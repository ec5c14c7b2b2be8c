/*
 * Builds InitMyProfile objects from providers for profile, certificate, category, review,
 * discount, settings and feature-flag sources. The constructor is private, so a factory comes from
 * create(). get() resolves every provider and passes the values to newInstance(), which calls the
 * InitMyProfile constructor in the same argument order. The parameter order is the same in the
 * constructor, create(), get() and newInstance(), so adding or removing a dependency means
 * changing all four together.
 */
package com.zalmefen.myProfileImpl.interactor;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.reviews.GetRandomReview;

import dagger.internal.Factory;
import dagger.internal.Provider;

import myprofile.CategoriesRepository;
import myprofile.CategoriesGateway;
import myprofile.CertificatesGateway;
import myprofile.CertificateRepository;
import myprofile.ProfileRepository2;
import myprofile.RandomReviewRepo;
import myprofile.MyProfileGateway;
import featuring.FeaturingManager;
import app.prefs.SettingsStore;

/**
 * Dagger factory for InitMyProfile with thirteen dependencies. Match each field by its type, not
 * its name; for example, analytics holds the MyProfileGateway provider.
 */
public final class InitMyProfileFactory implements Factory<InitMyProfile> {
  private final Provider<DataLocker> locker;

  private final Provider<MyProfileGateway> analytics;

  private final Provider<CertificatesGateway> counter;

  /**
   * Provides the CategoriesGateway; the CategoriesRepository comes from badgeSource.
   */
  private final Provider<CategoriesGateway> banner;

  private final Provider<ProfileRepository2> profileSource;

  /**
   * Holds the CertificateRepository provider, which sits sixth in every parameter list.
   */
  private final Provider<CertificateRepository> permissions;

  private final Provider<RandomReviewRepo> reviewsSource;

  private final Provider<CategoriesRepository> badgeSource;

  private final Provider<GetRandomReview> randomReview;

  /**
   * Provides the SettingsStore, the tenth argument of the InitMyProfile constructor.
   */
  private final Provider<SettingsStore> tips;

  private final Provider<GetUserDiscounts> userDiscounts;

  /**
   * Provides the concrete UserDiscountsRepositoryImpl rather than an interface, so the constructor
   * receives that exact class.
   */
  private final Provider<UserDiscountsRepositoryImpl> profileRepository;

  private final Provider<FeaturingManager> featureFlags;

  private InitMyProfileFactory(Provider<DataLocker> locker, Provider<MyProfileGateway> analytics,
      Provider<CertificatesGateway> counter, Provider<CategoriesGateway> banner,
      Provider<ProfileRepository2> profileSource, Provider<CertificateRepository> permissions,
      Provider<RandomReviewRepo> reviewsSource, Provider<CategoriesRepository> badgeSource,
      Provider<GetRandomReview> randomReview, Provider<SettingsStore> tips,
      Provider<GetUserDiscounts> userDiscounts,
      Provider<UserDiscountsRepositoryImpl> profileRepository,
      Provider<FeaturingManager> featureFlags) {
    this.locker = locker;
    this.analytics = analytics;
    this.counter = counter;
    this.banner = banner;
    this.profileSource = profileSource;
    this.permissions = permissions;
    this.reviewsSource = reviewsSource;
    this.badgeSource = badgeSource;
    this.randomReview = randomReview;
    this.tips = tips;
    this.userDiscounts = userDiscounts;
    this.profileRepository = profileRepository;
    this.featureFlags = featureFlags;
  }

  @Override
  public InitMyProfile get() {
    // Every call resolves all thirteen providers in argument order and builds a new InitMyProfile;
    // the providers decide whether the dependencies themselves are shared between calls.
    return newInstance(locker.get(), analytics.get(), counter.get(), banner.get(),
        profileSource.get(), permissions.get(), reviewsSource.get(), badgeSource.get(),
        randomReview.get(), tips.get(), userDiscounts.get(), profileRepository.get(),
        featureFlags.get());
  }

  public static InitMyProfileFactory create(Provider<DataLocker> locker,
      Provider<MyProfileGateway> analytics, Provider<CertificatesGateway> counter,
      Provider<CategoriesGateway> banner, Provider<ProfileRepository2> profileSource,
      Provider<CertificateRepository> permissions, Provider<RandomReviewRepo> reviewsSource,
      Provider<CategoriesRepository> badgeSource, Provider<GetRandomReview> randomReview, Provider<SettingsStore> tips,
      Provider<GetUserDiscounts> userDiscounts,
      Provider<UserDiscountsRepositoryImpl> profileRepository,
      Provider<FeaturingManager> featureFlags) {
    // Wraps the providers without resolving them, so nothing is created until get() runs.
    return new InitMyProfileFactory(locker, analytics, counter, banner, profileSource, permissions, reviewsSource, badgeSource, randomReview, tips, userDiscounts, profileRepository, featureFlags);
  }

  public static InitMyProfile newInstance(DataLocker locker, MyProfileGateway analytics,
      CertificatesGateway counter, CategoriesGateway banner,
      ProfileRepository2 profileSource, CertificateRepository permissions,
      RandomReviewRepo reviewsSource, CategoriesRepository badgeSource, GetRandomReview randomReview,
      SettingsStore tips, GetUserDiscounts userDiscounts,
      UserDiscountsRepositoryImpl profileRepository, FeaturingManager featureFlags) {
    // No null checks happen here: whatever values are passed reach the constructor unchanged, in
    // the same order as the parameters above.
    return new InitMyProfile(locker, analytics, counter, banner, profileSource, permissions, reviewsSource, badgeSource, randomReview, tips, userDiscounts, profileRepository, featureFlags);
  }
}
