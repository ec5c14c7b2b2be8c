/*
 * Creates an UpdateFeedbackEdit interactor from the module, using a DataLocker and a
 * FeedbackEditRepository. Both are resolved from their providers at get() time, and each call goes
 * to the module again without caching.
 */
package app.feedbackedit.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.UpdateFeedbackEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class UpdateFeedbackEditFactory implements Factory<UpdateFeedbackEdit> {
  private final FeedbackEditModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeedbackEditRepository> feedbackEditRepositoryProvider;

  private UpdateFeedbackEditFactory(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    this.module = moduleParam;
    this.dataLockerProvider = dataLockerProviderParam;
    this.feedbackEditRepositoryProvider = feedbackEditRepositoryProviderParam;
  }

  /**
   * Keeps the providers unresolved and unchecked until get() is called.
   */
  public static UpdateFeedbackEditFactory create(FeedbackEditModule moduleParam,
      Provider<DataLocker> dataLockerProviderParam,
      Provider<FeedbackEditRepository> feedbackEditRepositoryProviderParam) {

    return new UpdateFeedbackEditFactory(moduleParam, dataLockerProviderParam, feedbackEditRepositoryProviderParam);
  }

  public static UpdateFeedbackEdit proxyProvideUpdateFeedbackEdit(FeedbackEditModule instance,
      DataLocker dataLocker, FeedbackEditRepository feedbackEditRepository) {

    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFeedbackEdit(dataLocker, feedbackEditRepository));
  }

  @Override
  public UpdateFeedbackEdit get() {
    // Resolves the data locker, then the repository, and hands both to the module.
    return proxyProvideUpdateFeedbackEdit(module, dataLockerProvider.get(), feedbackEditRepositoryProvider.get());
  }
}
