/*
 * Creates an InitFeedbackEdit interactor from the module, using a DataLocker and a
 * FeedbackEditRepository. Both are resolved from their providers only when get() runs, and each
 * call builds a fresh result through the module.
 */
package app.feedbackedit.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.InitFeedbackEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class InitFeedbackEditFactory implements Factory<InitFeedbackEdit> {
  private final FeedbackEditModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeedbackEditRepository> feedbackEditRepositoryProvider;

  private InitFeedbackEditFactory(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    this.module = moduleParam;
    this.dataLockerProvider = dataLockerProviderParam;
    this.feedbackEditRepositoryProvider = feedbackEditRepositoryProviderParam;
  }

  /**
   * Stores the providers as given, without resolving them or checking them for null.
   */
  public static InitFeedbackEditFactory create(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    return new InitFeedbackEditFactory(moduleParam, dataLockerProviderParam, feedbackEditRepositoryProviderParam);
  }

  public static InitFeedbackEdit proxyProvideInitFeedbackEdit(FeedbackEditModule instance,
      DataLocker dataLocker, FeedbackEditRepository feedbackEditRepository) {

    // checkNotNullFromProvides makes a null module result fail with a NullPointerException rather
    // than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitFeedbackEdit(dataLocker, feedbackEditRepository));
  }

  @Override
  public InitFeedbackEdit get() {
    // The data locker is resolved first, then the repository, before the module is called.
    return proxyProvideInitFeedbackEdit(module, dataLockerProvider.get(), feedbackEditRepositoryProvider.get());
  }
}
