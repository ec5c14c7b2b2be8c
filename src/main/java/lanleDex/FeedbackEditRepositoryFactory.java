/*
 * Supplies FeedbackEditRepository by handing a RepositoryDelegate from AppComponent to
 * FeedbackEditModule.provideRepository.
 */
package lanleDex;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class FeedbackEditRepositoryFactory implements Factory<FeedbackEditRepository> {

  private FeedbackEditRepositoryFactory(FeedbackEditModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }
  private final FeedbackEditModule module;
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;
  @Override
  public FeedbackEditRepository get() {
    // The delegate provider does not cache, so each call asks AppComponent again; only the
    // DoubleCheck wrapper in the component limits this to one repository.
    return provideRepository(module,repositoryDelegateProvider.get());
  }
  public static FeedbackEditRepositoryFactory create(FeedbackEditModule module , Provider<RepositoryDelegate> repositoryDelegateProvider){
    return new FeedbackEditRepositoryFactory(module, repositoryDelegateProvider);
  }
  public static FeedbackEditRepository provideRepository(FeedbackEditModule instance, RepositoryDelegate repositoryDelegate){
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

}
