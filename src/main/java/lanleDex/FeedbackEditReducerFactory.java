/*
 * Provides FeedbackEditReducer by passing a DataLocker and the FeedbackEditRepository to
 * FeedbackEditModule.provideReducer. It stores the module and two providers and reads both on
 * every get, so each call builds a new reducer. The component wraps it in DoubleCheck to keep a
 * single one.
 */
package lanleDex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class FeedbackEditReducerFactory
  implements Factory<FeedbackEditReducer> {
  private FeedbackEditReducerFactory(FeedbackEditModule module,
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
  public FeedbackEditReducer get() {
    // repositoryProvider is memoized in the component, so the reducer shares its repository with
    // the init and update interactors.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static FeedbackEditReducerFactory create(FeedbackEditModule module,
                                                  Provider<DataLocker> dataLockerProvider,
                                                  Provider<FeedbackEditRepository> repositoryProvider) {
    return new FeedbackEditReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static FeedbackEditReducer provideReducer(FeedbackEditModule instance, DataLocker dataLocker, FeedbackEditRepository repository) {
    // A null from provideReducer fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker,repository));
  }
}
