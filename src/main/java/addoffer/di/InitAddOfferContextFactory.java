/*
 * Collects the dependencies InitAddOfferContext needs and passes them, in a fixed order, to
 * AddOfferModule.provideInitAddOfferContext. create captures the module and providers. Each get
 * resolves every provider in argument order and hands the instances to the static proxy, which
 * rejects a null from the module with a NullPointerException. Besides the request and the two
 * interactors, the module receives an AddOfferContextRepository, a CategoriesLoader, a DataLocker
 * and a FeaturingManager.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitAddOfferContext;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories;
import com.zalmefen.network.interactors.tasks.GetTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import app.data.results.CategoriesLoader;

/**
 * Builds InitAddOfferContext through AddOfferModule from seven providers, including
 * AddOfferRequest and the GetTask and GetAgreeCalreRenCategories interactors. The module is
 * called anew on every get().
 */
public final class InitAddOfferContextFactory implements Factory<InitAddOfferContext> {
  private final AddOfferModule module;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  /**
   * Supplies a CategoriesLoader, which the module receives as its second argument.
   */
  private final Provider<CategoriesLoader> userProfileProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the FeaturingManager, passed to the module fourth, after DataLocker.
   */
  private final Provider<FeaturingManager> walletInfoProvider;

  /**
   * AddOfferRequest is resolved from its provider at get time like the other dependencies, so the
   * context is built from whatever request the graph supplies at that moment.
   */
  private final Provider<AddOfferRequest> addOfferRequestProvider;

  private final Provider<GetAgreeCalreRenCategories> categoriesProvider;

  private final Provider<GetTask> taskProvider;

  private InitAddOfferContextFactory(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<CategoriesLoader> userProfileProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<FeaturingManager> walletInfoProvider,
      Provider<AddOfferRequest> addOfferRequestProvider,
      Provider<GetAgreeCalreRenCategories> categoriesProvider,
      Provider<GetTask> taskProvider) {
    this.module = module;
    this.offerSessionProvider = offerSessionProvider;
    this.userProfileProvider = userProfileProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.walletInfoProvider = walletInfoProvider;
    this.addOfferRequestProvider = addOfferRequestProvider;
    this.categoriesProvider = categoriesProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public InitAddOfferContext get() {
    // If any provider throws, the ones after it are not asked and provideInitAddOfferContext is
    // never reached; GetTask is resolved last.
    return proxyProvideInitAddOfferContext(
        module,
        offerSessionProvider.get(),
        userProfileProvider.get(),
        dataLockerProvider.get(),
        walletInfoProvider.get(),
        addOfferRequestProvider.get(),
        categoriesProvider.get(),
        taskProvider.get());
  }

  public static InitAddOfferContextFactory create(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<CategoriesLoader> userProfileProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<FeaturingManager> walletInfoProvider,
      Provider<AddOfferRequest> addOfferRequestProvider,
      Provider<GetAgreeCalreRenCategories> categoriesProvider,
      Provider<GetTask> taskProvider) {
    return new InitAddOfferContextFactory(
        module,
        offerSessionProvider,
        userProfileProvider,
        dataLockerProvider,
        walletInfoProvider,
        addOfferRequestProvider,
        categoriesProvider,
        taskProvider);
  }

  /**
   * Static path for callers holding the seven instances; checkNotNullFromProvides turns a null
   * from the module into a NullPointerException.
   */
  public static InitAddOfferContext proxyProvideInitAddOfferContext(
      AddOfferModule instance,
      AddOfferContextRepository offerSession,
      CategoriesLoader userProfile,
      DataLocker dataLocker,
      FeaturingManager walletInfo,
      AddOfferRequest addOfferRequest,
      GetAgreeCalreRenCategories categories,
      GetTask task) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitAddOfferContext(
            offerSession,
            userProfile,
            dataLocker,
            walletInfo,
            addOfferRequest,
            categories,
            task));
  }
}
