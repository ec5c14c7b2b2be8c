/*
 * Dagger factory that builds a FeedbackReducer from a DataLocker, the FinishingByCreatorRepository
 * and a FeaturingManager, passed in that order to FeedbackModule.provideFeedbackReducer. create
 * only stores the providers; each get() resolves all three, and the static proxy rejects a null
 * result with NullPointerException.
 */
package finishing.feedback;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer;
import featuring.FeaturingManager;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackReducerFactory implements Factory<FeedbackReducer> {
  private final FeedbackModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<FinishingByCreatorRepository> sourceProvider;

  /**
   * Holds the FeaturingManager provider; the proxy receives its value as the parameter named
   * uiStateProvider.
   */
  private final Provider<FeaturingManager> settingsProvider;

  private FeedbackReducerFactory(
      FeedbackModule module,
      Provider<DataLocker> lockerProvider,
      Provider<FinishingByCreatorRepository> sourceProvider,
      Provider<FeaturingManager> settingsProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FeedbackReducer get() {
    // No caching here: every get() calls provideFeedbackReducer again, which matters because
    // FeedbackControllerFactory and FeedbackPresenterFactoryFactory both consume a
    // FeedbackReducer.
    return proxyProvideFeedbackReducer(module, lockerProvider.get(), sourceProvider.get(), settingsProvider.get());
  }

  public static FeedbackReducerFactory create(FeedbackModule module,
      Provider<DataLocker> lockerProvider,
      Provider<FinishingByCreatorRepository> sourceProvider,
      Provider<FeaturingManager> settingsProvider) {
    return new FeedbackReducerFactory(module, lockerProvider, sourceProvider, settingsProvider);
  }

  public static FeedbackReducer proxyProvideFeedbackReducer(FeedbackModule instance,
      DataLocker locker, FinishingByCreatorRepository source, FeaturingManager uiStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackReducer(locker, source, uiStateProvider));
  }
}
