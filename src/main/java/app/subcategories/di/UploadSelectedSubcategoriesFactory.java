/*
 * Builds UploadSelectedSubcategories through TasksSubcategoriesModule. The factory holds the
 * module and six providers; get() resolves all six in parameter order and passes them to
 * newInstance, which calls provideUploadSelectedSubcategories and rejects a null result. Nothing
 * is cached here, so each get() yields whatever the module returns for freshly resolved
 * dependencies.
 */
package app.subcategories.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.UploadSelectedSubcategories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import profile.ReloadCurrentProfile;
import app.filters.RegionRepository;
import app.prefs.AppSettings;

public final class UploadSelectedSubcategoriesFactory implements Factory<UploadSelectedSubcategories> {
  /**
   * Despite its name, this field holds the module.
   */
  private final TasksSubcategoriesModule component;

  private final Provider<DataLocker> locker;

  /**
   * The fully qualified type is the same TasksSubcategoriesRepository that is imported above.
   */
  private final Provider<com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository> subcategoriesDomain;

  /**
   * The field names do not match their types: ratesProvider supplies RegionRepository,
   * taskProvider ReloadCurrentProfile and paymentProvider AppSettings, as newInstance's parameter
   * names show.
   */
  private final Provider<RegionRepository> ratesProvider;

  private final Provider<ReloadCurrentProfile> taskProvider;

  private final Provider<AppSettings> paymentProvider;

  private final Provider<SaveSubcategoriesSubscription> subscriptionProvider;

  private UploadSelectedSubcategoriesFactory(TasksSubcategoriesModule component,
      Provider<DataLocker> locker,
      Provider<com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository> subcategoriesDomain,
      Provider<RegionRepository> ratesProvider,
      Provider<ReloadCurrentProfile> taskProvider,
      Provider<AppSettings> paymentProvider,
      Provider<SaveSubcategoriesSubscription> subscriptionProvider) {
    this.component = component;
    this.locker = locker;
    this.subcategoriesDomain = subcategoriesDomain;
    this.ratesProvider = ratesProvider;
    this.taskProvider = taskProvider;
    this.paymentProvider = paymentProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static UploadSelectedSubcategoriesFactory create(TasksSubcategoriesModule component,
      Provider<DataLocker> locker,
      Provider<com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository> subcategoriesDomain,
      Provider<RegionRepository> ratesProvider,
      Provider<ReloadCurrentProfile> taskProvider,
      Provider<AppSettings> paymentProvider,
      Provider<SaveSubcategoriesSubscription> subscriptionProvider) {
    return new UploadSelectedSubcategoriesFactory(component, locker, subcategoriesDomain, ratesProvider, taskProvider, paymentProvider, subscriptionProvider);
  }

  /**
   * Usable without providers; checkNotNullFromProvides throws a NullPointerException if the module
   * returns null.
   */
  public static UploadSelectedSubcategories newInstance(TasksSubcategoriesModule component,
      DataLocker locker, TasksSubcategoriesRepository subcategoriesDomain,
      RegionRepository regions, ReloadCurrentProfile task, AppSettings settings,
      SaveSubcategoriesSubscription subscription) {
    return Preconditions.checkNotNullFromProvides(component.provideUploadSelectedSubcategories(locker, subcategoriesDomain, regions, task, settings, subscription));
  }

  @Override
  public UploadSelectedSubcategories get() {
    // Each argument has a distinct type, so a provider passed in the wrong position fails to
    // compile rather than silently swapping dependencies.
    return newInstance(component, locker.get(), subcategoriesDomain.get(), ratesProvider.get(), taskProvider.get(), paymentProvider.get(), subscriptionProvider.get());
  }
}
