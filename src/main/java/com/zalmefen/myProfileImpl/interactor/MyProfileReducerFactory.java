/*
 * Builds MyProfileReducer objects from eleven providers. Several of them, such as DataLocker,
 * ProfileRepository2, CertificateRepository, RandomReviewRepo, CategoriesRepository,
 * FeaturingManager and UserDiscountsRepositoryImpl, are also wired into InitMyProfileFactory.
 * create() stores the providers without resolving them. get() resolves all eleven in parameter
 * order and passes them to newInstance(), which calls the MyProfileReducer constructor. Field
 * names do not always match the provided types, so match fields by type when editing.
 */
package com.zalmefen.myProfileImpl.interactor;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import myprofile.CategoriesRepository;
import myprofile.CertificateRepository;
import myprofile.ProfileRepository2;
import myprofile.RandomReviewRepo;
import profile.GetCachedCurrentProfile;
import featuring.FeaturingManager;
import app.prefs.AppSettings;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;

public final class MyProfileReducerFactory implements Factory<MyProfileReducer> {
  private final Provider<DataLocker> locker;

  private final Provider<ProfileRepository2> profileSource;

  /**
   * Supplies the CertificateRepository, the third constructor argument.
   */
  private final Provider<CertificateRepository> permissions;

  private final Provider<RandomReviewRepo> reviews;

  /**
   * Supplies the CategoriesRepository, the fifth constructor argument.
   */
  private final Provider<CategoriesRepository> badges;

  private final Provider<GetTorbeNo> torbeNo;

  private final Provider<ServerUrlResolver> resolver;

  /**
   * Supplies GetCachedCurrentProfile, the same type GetMyProfileFactory keeps under the same field
   * name.
   */
  private final Provider<GetCachedCurrentProfile> config;

  private final Provider<FeaturingManager> featureFlags;

  /**
   * Supplies the concrete UserDiscountsRepositoryImpl, the tenth constructor argument.
   */
  private final Provider<UserDiscountsRepositoryImpl> profileRepository;

  /**
   * Supplies AppSettings, whereas InitMyProfileFactory takes a SettingsStore.
   */
  private final Provider<AppSettings> settings;

  private MyProfileReducerFactory(Provider<DataLocker> locker,
      Provider<ProfileRepository2> profileSource, Provider<CertificateRepository> permissions,
      Provider<RandomReviewRepo> reviews, Provider<CategoriesRepository> badges,
      Provider<GetTorbeNo> torbeNo, Provider<ServerUrlResolver> resolver,
      Provider<GetCachedCurrentProfile> config, Provider<FeaturingManager> featureFlags,
      Provider<UserDiscountsRepositoryImpl> profileRepository,
      Provider<AppSettings> settings) {
    this.locker = locker;
    this.profileSource = profileSource;
    this.permissions = permissions;
    this.reviews = reviews;
    this.badges = badges;
    this.torbeNo = torbeNo;
    this.resolver = resolver;
    this.config = config;
    this.featureFlags = featureFlags;
    this.profileRepository = profileRepository;
    this.settings = settings;
  }

  @Override
  public MyProfileReducer get() {
    // Each call creates a new MyProfileReducer. Arguments are evaluated left to right, so a
    // provider that throws leaves later ones unasked.
    return newInstance(locker.get(), profileSource.get(), permissions.get(),
        reviews.get(), badges.get(), torbeNo.get(), resolver.get(), config.get(), featureFlags.get(), profileRepository.get(), settings.get());
  }

  public static MyProfileReducerFactory create(Provider<DataLocker> locker,
      Provider<ProfileRepository2> profileSource, Provider<CertificateRepository> permissions,
      Provider<RandomReviewRepo> reviews, Provider<CategoriesRepository> badges,
      Provider<GetTorbeNo> torbeNo, Provider<ServerUrlResolver> resolver,
      Provider<GetCachedCurrentProfile> config, Provider<FeaturingManager> featureFlags,
      Provider<UserDiscountsRepositoryImpl> profileRepository,
      Provider<AppSettings> settings) {
    // Because the constructor is private, this is how the factory is obtained.
    return new MyProfileReducerFactory(locker, profileSource, permissions, reviews, badges, torbeNo, resolver, config, featureFlags, profileRepository, settings);
  }

  public static MyProfileReducer newInstance(DataLocker locker,
      ProfileRepository2 profileSource, CertificateRepository permissions,
      RandomReviewRepo reviews, CategoriesRepository badges, GetTorbeNo torbeNo,
      ServerUrlResolver resolver, GetCachedCurrentProfile config,
      FeaturingManager featureFlags, UserDiscountsRepositoryImpl profileRepository,
      AppSettings settings) {
    // Values pass through unchanged; no null check or copying happens here.
    return new MyProfileReducer(locker, profileSource, permissions, reviews, badges, torbeNo, resolver, config, featureFlags, profileRepository, settings);
  }
}
