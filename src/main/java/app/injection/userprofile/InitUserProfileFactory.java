/*
 * Supplies InitUserProfile from the module plus twelve inputs: a DataLocker, a ZalbeRenInfo, a
 * ServerUrlResolver, a UserProfileRepository, a FeaturingManager, and the cached-profile,
 * last-activity, random-review, gallery, category, certificate and can-offer interactors. create()
 * stores the twelve providers. get() reads each one once, in declaration order, and passes the
 * values by position to provideInitUserProfile, which forwards them to
 * UserProfileModule.provideInitUserProfile and returns the result through Preconditions.e.
 */
package app.injection.userprofile;

import app.repository.UserProfileRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.executors.GetCertificates;
import com.zalmefen.network.interactors.galleries.GetGalleries;
import com.zalmefen.network.interactors.reviews.GetRandomReview;
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa;
import com.zalmefen.network.interactors.tasks.GetCategories;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.network.interactors.users.GetLastActivity;
import com.zalmefen.userProfileImpl.domain.interactors.InitUserProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import zalbeRen.ZalbeRenInfo;

public final class InitUserProfileFactory implements Factory<InitUserProfile> {
  private final UserProfileModule module;

  private final Provider<DataLocker> locker;

  private final Provider<GetCachedProfile> cachedProfile;

  /**
   * Named like a repository but supplies ZalbeRenInfo, which the component obtains from the
   * module's getInitInfo through ProfileRepositoryFactory.
   */
  private final Provider<ZalbeRenInfo> profileRepository;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  /**
   * Supplies the UserProfileRepository; the component passes in the same provider that GetProfile,
   * GetGallery and the reducer receive.
   */
  private final Provider<UserProfileRepository> statusSource;

  private final Provider<GetLastActivity> lastActivity;

  private final Provider<GetRandomReview> randomReview;

  private final Provider<GetGalleries> galleries;

  private final Provider<GetCategories> categories;

  /**
   * This is the network-layer GetCertificates, a different type from the userProfileImpl
   * interactor built by GetCertificatesFactory.
   */
  private final Provider<GetCertificates> certificates;

  /**
   * Supplies a FeaturingManager, which the component takes from the app component's
   * getFeatureFlags.
   */
  private final Provider<FeaturingManager> settings;

  private final Provider<CanOfferTaskOrDraneZa> canOffer;

  private InitUserProfileFactory(UserProfileModule module, Provider<DataLocker> locker,
      Provider<GetCachedProfile> cachedProfile, Provider<ZalbeRenInfo> profileRepository,
      Provider<ServerUrlResolver> serverUrlResolver,
      Provider<UserProfileRepository> statusSource, Provider<GetLastActivity> lastActivity,
      Provider<GetRandomReview> randomReview, Provider<GetGalleries> galleries,
      Provider<GetCategories> categories, Provider<GetCertificates> certificates,
      Provider<FeaturingManager> settings, Provider<CanOfferTaskOrDraneZa> canOffer) {
    this.module = module;
    this.locker = locker;
    this.cachedProfile = cachedProfile;
    this.profileRepository = profileRepository;
    this.serverUrlResolver = serverUrlResolver;
    this.statusSource = statusSource;
    this.lastActivity = lastActivity;
    this.randomReview = randomReview;
    this.galleries = galleries;
    this.categories = categories;
    this.certificates = certificates;
    this.settings = settings;
    this.canOffer = canOffer;
  }

  @Override
  public InitUserProfile get() {
    // Every call reads all twelve providers again, and whatever each one returns at that moment
    // goes into the new InitUserProfile.
    return provideInitUserProfile(module, locker.get(), cachedProfile.get(),
        profileRepository.get(), serverUrlResolver.get(), statusSource.get(), lastActivity.get(),
        randomReview.get(), galleries.get(), categories.get(), certificates.get(), settings.get(),
        canOffer.get());
  }

  public static InitUserProfileFactory create(UserProfileModule module,
      Provider<DataLocker> locker, Provider<GetCachedProfile> cachedProfile,
      Provider<ZalbeRenInfo> profileRepository,
      Provider<ServerUrlResolver> serverUrlResolver,
      Provider<UserProfileRepository> statusSource, Provider<GetLastActivity> lastActivity,
      Provider<GetRandomReview> randomReview, Provider<GetGalleries> galleries,
      Provider<GetCategories> categories, Provider<GetCertificates> certificates,
      Provider<FeaturingManager> settings, Provider<CanOfferTaskOrDraneZa> canOffer) {
    // Only stores the providers; no dependency is resolved until get().
    return new InitUserProfileFactory(module, locker, cachedProfile, profileRepository,
        serverUrlResolver, statusSource, lastActivity, randomReview, galleries, categories,
        certificates, settings, canOffer);
  }

  /**
   * Every parameter has a distinct type, so an argument placed in the wrong slot fails to compile
   * instead of silently swapping values.
   */
  public static InitUserProfile provideInitUserProfile(UserProfileModule instance,
      DataLocker locker, GetCachedProfile cachedProfile, ZalbeRenInfo profileRepository,
      ServerUrlResolver serverUrlResolver, UserProfileRepository statusSource,
      GetLastActivity lastActivity, GetRandomReview randomReview, GetGalleries galleries,
      GetCategories caregories, GetCertificates certificates, FeaturingManager settings,
      CanOfferTaskOrDraneZa canOffer) {
    return Preconditions.e(instance.provideInitUserProfile(locker, cachedProfile, profileRepository,
        serverUrlResolver, statusSource, lastActivity, randomReview, galleries, caregories,
        certificates, settings, canOffer));
  }
}
