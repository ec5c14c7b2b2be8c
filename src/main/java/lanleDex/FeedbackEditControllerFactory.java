/*
 * Adapts FeedbackEditModule.provideController to the Provider interface, so the component can
 * create the screen controller lazily. The factory keeps the module and five input providers. Each
 * get pulls one value from every provider and passes them in a fixed order to the module. It
 * caches nothing itself. FeedbackEditComponents wraps it in DoubleCheck, which makes the
 * controller a single instance per component.
 */
package lanleDex;

import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.InitFeedbackEdit;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.UpdateFeedbackEdit;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackEditControllerFactory
  implements Factory<FeedbackEditController>{
  /**
   * Private, so instances come only from create; the module and all five providers are stored as
   * given, without null checks.
   */
  private FeedbackEditControllerFactory(FeedbackEditModule module,
                                          Provider<FeedbackEditReducer> reducerProvider,
                                          Provider<CachedThreadPoolDispatcher> osProvider,
                                          Provider<BaseControllerDependencies> controllerProvider,
                                          Provider<InitFeedbackEdit> initProvider,
                                          Provider<UpdateFeedbackEdit> updateProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
  }

  private final FeedbackEditModule module;
  private final Provider<FeedbackEditReducer> reducerProvider;
  private final Provider<CachedThreadPoolDispatcher> osProvider;
  private final Provider<BaseControllerDependencies> controllerProvider;
  private final Provider<InitFeedbackEdit> initProvider;
  private final Provider<UpdateFeedbackEdit> updateProvider;

  @Override
  public FeedbackEditController get() {
    // Every call reads all five providers again, so without an outer cache each get yields a new
    // controller. Within the component, the reducer, init and update values come from memoized
    // providers, so they stay the same across calls.
    return provideFeedbackEditController(module, reducerProvider.get(), osProvider.get(), controllerProvider.get(), initProvider.get(), updateProvider.get());
  }

  public static FeedbackEditControllerFactory create(FeedbackEditModule module,
                                                               Provider<FeedbackEditReducer> reducerProvider,
                                                               Provider<CachedThreadPoolDispatcher> osProvider,
                                                               Provider<BaseControllerDependencies> controllerProvider,
                                                               Provider<InitFeedbackEdit> initProvider,
                                                               Provider<UpdateFeedbackEdit> updateProvider) {
    return new FeedbackEditControllerFactory(module, reducerProvider, osProvider, controllerProvider, initProvider, updateProvider);
  }

  /**
   * Static, so the same construction can run with ready values instead of providers; the argument
   * order must match provideController's parameters.
   */
  public static FeedbackEditController provideFeedbackEditController(FeedbackEditModule instance,
                                                         FeedbackEditReducer reducer,
                                                         CachedThreadPoolDispatcher os,
                                                         BaseControllerDependencies controller,
                                                         InitFeedbackEdit init,
                                                         UpdateFeedbackEdit update) {
    // A null from the module raises a NullPointerException here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideController( reducer,  os,  controller,  init,  update));
  }
}
