/*
 * Assembles an OffersForCreatorReducer from seven collaborators: a DataLocker, a
 * TaskOffersRepository, a RecommendedStateRepository, a NotificationsEnabledChecker,
 * CheckPaymentBannerHidden, CheckNoRelevantOffersVisible and AppSettings. Each is held as a
 * provider, resolved on every get(), and handed in a fixed order to the shared module's
 * provideOffersForCreatorReducer. The factory caches nothing, so each get() runs the module method
 * again.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckPaymentBannerHidden;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;

/**
 * Uses the short names Factory and Provider imported from dagger.internal; these are the same
 * types that other factories in this package spell out in full.
 */
public final class OffersForCreatorReducerFactory implements Factory<OffersForCreatorReducer> {
  private final Provider<DataLocker> locker;

  private final Provider<TaskOffersRepository> repository;

  private final Provider<RecommendedStateRepository> recommendedStateRepository;

  /**
   * The notifications checker and the two check interactors below are plain inputs here, resolved
   * only when get() runs.
   */
  private final Provider<NotificationsEnabledChecker> notificationsEnabledChecker;

  private final Provider<CheckPaymentBannerHidden> checkPaymentBannerHidden;

  private final Provider<CheckNoRelevantOffersVisible> checkNoRelevantOffersVisible;

  private final Provider<AppSettings> appSettings;

  /**
   * Parameter order is locker, repository, recommended state, notifications checker, banner check,
   * relevant-offers check, app settings; create(), get() and provideInstance all use this same
   * order.
   */
  private OffersForCreatorReducerFactory(Provider<DataLocker> locker,
      Provider<TaskOffersRepository> repository,
      Provider<RecommendedStateRepository> recommendedStateRepository,
      Provider<NotificationsEnabledChecker> notificationsEnabledChecker,
      Provider<CheckPaymentBannerHidden> checkPaymentBannerHidden,
      Provider<CheckNoRelevantOffersVisible> checkNoRelevantOffersVisible, Provider<AppSettings> appSettings) {
    this.locker = locker;
    this.repository = repository;
    this.recommendedStateRepository = recommendedStateRepository;
    this.notificationsEnabledChecker = notificationsEnabledChecker;
    this.checkPaymentBannerHidden = checkPaymentBannerHidden;
    this.checkNoRelevantOffersVisible = checkNoRelevantOffersVisible;
    this.appSettings = appSettings;
  }

  @Override
  public OffersForCreatorReducer get() {
    // All seven providers are called in declaration order on each call, so any work those
    // providers do is repeated for every get().
    return provideInstance(locker.get(), repository.get(), recommendedStateRepository.get(), notificationsEnabledChecker.get(), checkPaymentBannerHidden.get(), checkNoRelevantOffersVisible.get(), appSettings.get());
  }

  public static OffersForCreatorReducerFactory create(Provider<DataLocker> locker,
      Provider<TaskOffersRepository> repository,
      Provider<RecommendedStateRepository> recommendedStateRepository,
      Provider<NotificationsEnabledChecker> notificationsEnabledChecker,
      Provider<CheckPaymentBannerHidden> checkPaymentBannerHidden,
      Provider<CheckNoRelevantOffersVisible> checkNoRelevantOffersVisible,
      Provider<AppSettings> appSettings) {
    return new OffersForCreatorReducerFactory(locker, repository, recommendedStateRepository, notificationsEnabledChecker, checkPaymentBannerHidden, checkNoRelevantOffersVisible, appSettings);
  }

  public static OffersForCreatorReducer provideInstance(DataLocker locker,
      TaskOffersRepository repository,
      RecommendedStateRepository recommendedStateRepository,
      NotificationsEnabledChecker notificationsEnabledChecker,
      CheckPaymentBannerHidden checkPaymentBannerHidden,
      CheckNoRelevantOffersVisible checkNoRelevantOffersVisible,
      AppSettings appSettings) {
    // A null from provideOffersForCreatorReducer makes checkNotNullFromProvides throw
    // NullPointerException, so this method returns only non-null reducers.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorReducer(locker, repository, recommendedStateRepository, notificationsEnabledChecker, checkPaymentBannerHidden, checkNoRelevantOffersVisible, appSettings));
  }
}
