/*
 * Lets the feedback page's Dagger graph obtain the FeedbackPresenterFactory that
 * FeedbackModule.providePresentationModule builds around the page reducer. create stores the
 * module and the reducer provider. get() resolves the reducer and calls the static
 * providePresentationModule.
 */
package feedback;

import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the feedback page's presenter factory on every get(); the component memoizes it where one instance is shared.
 */
public final class PresentationModuleFactory implements Factory<FeedbackPresenterFactory> {
  private final FeedbackModule module;

  private final Provider<FeedbackReducer> reducerProvider;

  private PresentationModuleFactory(FeedbackModule module, Provider<FeedbackReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public FeedbackPresenterFactory get() {
    // The reducer is resolved on each call, so whether it matches the controller's reducer depends
    // on the provider the graph passes to create.
    return providePresentationModule(module, reducerProvider.get());
  }

  public static PresentationModuleFactory create(FeedbackModule module, Provider<FeedbackReducer> reducerProvider) {
    return new PresentationModuleFactory(module, reducerProvider);
  }

  public static FeedbackPresenterFactory providePresentationModule(FeedbackModule instance, FeedbackReducer reducer) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationModule(reducer));
  }
}
