/*
 * Supplies the UpdateFeedbackEdit interactor by passing a DataLocker and the
 * FeedbackEditRepository to FeedbackEditModule.provideUpdateFeedbackEdit. It has the same inputs
 * as the init factory, so both interactors work against one memoized repository in the component.
 * Nothing is cached in this class.
 */
package lanleDex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.UpdateFeedbackEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class UpdateFeedbackEditFactory
  implements Factory<UpdateFeedbackEdit> {
  private UpdateFeedbackEditFactory(FeedbackEditModule module,
                                      Provider<DataLocker> dataLockerProvider,
                                      Provider<FeedbackEditRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  private final FeedbackEditModule module;
  private final Provider<DataLocker> dataLockerProvider;
  private final Provider<FeedbackEditRepository> repositoryProvider;

  @Override
  public UpdateFeedbackEdit get() {
    // Reads both providers on each call; in the component the result is memoized and its only
    // consumer there is the controller factory.
    return provideUpdateFeedbackEdit(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateFeedbackEditFactory create(FeedbackEditModule module,
                                                 Provider<DataLocker> dataLockerProvider,
                                                 Provider<FeedbackEditRepository> repositoryProvider) {
    return new UpdateFeedbackEditFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateFeedbackEdit provideUpdateFeedbackEdit(FeedbackEditModule instance, DataLocker dataLocker, FeedbackEditRepository repository) {
    // A null from the module raises a NullPointerException instead of reaching the controller.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFeedbackEdit( dataLocker,  repository));
  }
}
