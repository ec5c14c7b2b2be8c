/*
 * Supplies the InitFeedbackEdit interactor by passing a DataLocker and the FeedbackEditRepository
 * to FeedbackEditModule.provideInitFeedbackEdit. The module field is named source here but plays
 * the same role as module in the sibling factories. Nothing is cached in this class.
 */
package lanleDex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.InitFeedbackEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class InitFeedbackEditFactory
  implements Factory<InitFeedbackEdit>{
  private InitFeedbackEditFactory(FeedbackEditModule source,
                          Provider<DataLocker> dataLockerProvider,
                          Provider<FeedbackEditRepository> repositoryProvider) {
    this.source = source;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  private final FeedbackEditModule source;
  private final Provider<DataLocker> dataLockerProvider;
  private final Provider<FeedbackEditRepository> repositoryProvider;

  @Override
  public InitFeedbackEdit get() {
    // Reads both providers on each call; in the component the result is memoized and its only
    // consumer there is the controller factory.
    return provideInitFeedbackEdit(source, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitFeedbackEditFactory create(FeedbackEditModule source,
                                               Provider<DataLocker> dataLockerProvider,
                                               Provider<FeedbackEditRepository> repositoryProvider) {
    return new InitFeedbackEditFactory(source, dataLockerProvider, repositoryProvider);
  }

  public static InitFeedbackEdit provideInitFeedbackEdit(FeedbackEditModule source, DataLocker dataLocker, FeedbackEditRepository repository) {
    // A null from the module raises a NullPointerException instead of reaching the controller.
    return Preconditions.checkNotNullFromProvides(source.provideInitFeedbackEdit( dataLocker,  repository));
  }
}
