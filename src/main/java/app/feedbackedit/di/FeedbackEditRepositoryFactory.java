/*
 * Creates a FeedbackEditRepository by resolving a RepositoryDelegate and passing it to the
 * module's provideFeedbackEditRepository method, once per get() call.
 */
package app.feedbackedit.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

public final class FeedbackEditRepositoryFactory implements Factory<FeedbackEditRepository> {
  private final FeedbackEditModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private FeedbackEditRepositoryFactory(FeedbackEditModule moduleParam,
      Provider<RepositoryDelegate> repositoryDelegateProviderParam) {

    this.module = moduleParam;
    this.repositoryDelegateProvider = repositoryDelegateProviderParam;
  }

  public static FeedbackEditRepositoryFactory create(FeedbackEditModule moduleParam,
      Provider<RepositoryDelegate> repositoryDelegateProviderParam) {

    // Only stores the module and the provider; nothing is created until get() runs.
    return new FeedbackEditRepositoryFactory(moduleParam, repositoryDelegateProviderParam);
  }

  public static FeedbackEditRepository proxyProvideFeedbackEditRepository(FeedbackEditModule instance,
      RepositoryDelegate repositoryDelegate) {

    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackEditRepository(repositoryDelegate));
  }

  @Override
  public FeedbackEditRepository get() {
    // The delegate is fetched anew on every call, and the factory itself keeps no repository
    // instance.
    return proxyProvideFeedbackEditRepository(module, repositoryDelegateProvider.get());
  }
}
