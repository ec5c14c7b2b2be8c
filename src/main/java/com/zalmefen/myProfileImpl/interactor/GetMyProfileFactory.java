/*
 * Builds GetMyProfile objects from four providers. create() stores the providers, and each get()
 * resolves all four, left to right, and hands the results to newInstance(), which calls the
 * constructor. newInstance() can also be called directly with ready-made dependencies, bypassing
 * the providers.
 */
package com.zalmefen.myProfileImpl.interactor;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;

import profile.GetCachedCurrentProfile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import myprofile.ProfileRepository2;

public final class GetMyProfileFactory implements Factory<GetMyProfile> {
  private final Provider<DataLocker> locker;

  /**
   * Supplies a ProfileRepository2, whatever the field name suggests; it is the second constructor
   * argument.
   */
  private final Provider<ProfileRepository2> mapper;

  private final Provider<GetCachedCurrentProfile> config;

  private final Provider<ServerUrlResolver> resolver;

  private GetMyProfileFactory(
      Provider<DataLocker> locker, Provider<ProfileRepository2> mapper,
      Provider<GetCachedCurrentProfile> config, Provider<ServerUrlResolver> resolver) {
    this.locker = locker;
    this.mapper = mapper;
    this.config = config;
    this.resolver = resolver;
  }

  @Override
  public GetMyProfile get() {
    // A provider that throws ends the call before any later provider is asked.
    return newInstance(locker.get(), mapper.get(), config.get(), resolver.get());
  }

  public static GetMyProfileFactory create(
      Provider<DataLocker> locker, Provider<ProfileRepository2> mapper,
      Provider<GetCachedCurrentProfile> config, Provider<ServerUrlResolver> resolver) {
    return new GetMyProfileFactory(locker, mapper, config, resolver);
  }

  public static GetMyProfile newInstance(DataLocker locker, ProfileRepository2 mapper,
      GetCachedCurrentProfile config, ServerUrlResolver resolver) {
    return new GetMyProfile(locker, mapper, config, resolver);
  }
}
