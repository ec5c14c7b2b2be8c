/*
 * Creates a FeedbackEditReducer by resolving a DataLocker and a FeedbackEditRepository and passing
 * them to the module's provideFeedbackEditReducer method. The providers are stored at creation and
 * resolved only when get() runs, once per call.
 */
package app.feedbackedit.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class FeedbackEditReducerFactory implements Factory<FeedbackEditReducer> {
  private final FeedbackEditModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeedbackEditRepository> feedbackEditRepositoryProvider;

  private FeedbackEditReducerFactory(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    this.module = moduleParam;
    this.dataLockerProvider = dataLockerProviderParam;
    this.feedbackEditRepositoryProvider = feedbackEditRepositoryProviderParam;
  }

  /**
   * Neither provider is checked for null when stored.
   */
  public static FeedbackEditReducerFactory create(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    return new FeedbackEditReducerFactory(moduleParam, dataLockerProviderParam, feedbackEditRepositoryProviderParam);
  }

  public static FeedbackEditReducer proxyProvideFeedbackEditReducer(FeedbackEditModule instance,
      DataLocker dataLocker, FeedbackEditRepository feedbackEditRepository) {

    // Throws a NullPointerException if the module returns null, so a null reducer is never
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackEditReducer(dataLocker, feedbackEditRepository));
  }

  @Override
  public FeedbackEditReducer get() {
    // Resolves the data locker before the repository. Each call invokes the module again and keeps
    // nothing.
    return proxyProvideFeedbackEditReducer(module, dataLockerProvider.get(), feedbackEditRepositoryProvider.get());
  }
}
