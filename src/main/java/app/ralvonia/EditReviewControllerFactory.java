/*
 * Builds the edit-review controller by taking one value from each of eight providers and passing
 * them, with the stored module, to the module's provideEditReviewController. The static create
 * method only stores the providers. Nothing is resolved until get runs, and each get call resolves
 * all eight providers again and calls the module again. The static proxy method makes the same
 * module call with values the caller already holds. It throws NullPointerException through
 * Preconditions if the module returns null, so this factory never hands out a null controller.
 */
package app.ralvonia;

import di.EditReviewModule;

import app.resources.ResourceProvider;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewResult;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewRole;
import com.zalmefen.ralvoNiaImpl.interactors.InitEditReview;
import com.zalmefen.ralvoNiaImpl.interactors.UploadReview;
import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditReviewControllerFactory implements Factory<EditReviewController> {
  /**
   * The module whose provideEditReviewController does the construction; it is held for the life of
   * this factory and used on every get.
   */
  private final EditReviewModule module;

  /**
   * Supplies the UploadReviewReducer given to the module as its first argument, under the
   * parameter name interactor.
   */
  private final Provider<UploadReviewReducer> interactorProvider;

  /**
   * Supplies the shared controller dependencies given to the module as its second argument.
   */
  private final Provider<BaseControllerDependencies>
      presentationControllerProvider;

  /**
   * Supplies the EditReviewComponent.EditReviewRouter given to the module under the parameter name
   * reviewApi.
   */
  private final Provider<EditReviewComponent.EditReviewRouter> reviewApiProvider;

  private final Provider<InitEditReview> initEditReviewProvider;

  private final Provider<GetReviewRole> getReviewRoleProvider;

  private final Provider<UploadReview> uploadReviewProvider;

  private final Provider<GetReviewResult> getReviewResultProvider;

  /**
   * Supplies the ResourceProvider given to the module as its last argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances come only through create; it stores the references without calling any
   * provider, which defers all resolution to get.
   */
  private EditReviewControllerFactory(
      EditReviewModule module,
      Provider<UploadReviewReducer> interactorProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<EditReviewComponent.EditReviewRouter> reviewApiProvider,
      Provider<InitEditReview> initEditReviewProvider,
      Provider<GetReviewRole> getReviewRoleProvider,
      Provider<UploadReview> uploadReviewProvider,
      Provider<GetReviewResult> getReviewResultProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.initEditReviewProvider = initEditReviewProvider;
    this.getReviewRoleProvider = getReviewRoleProvider;
    this.uploadReviewProvider = uploadReviewProvider;
    this.getReviewResultProvider = getReviewResultProvider;
    this.resourceProvider = resourceProvider;
  }

  public static EditReviewControllerFactory create(
      EditReviewModule module,
      Provider<UploadReviewReducer> interactorProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<EditReviewComponent.EditReviewRouter> reviewApiProvider,
      Provider<InitEditReview> initEditReviewProvider,
      Provider<GetReviewRole> getReviewRoleProvider,
      Provider<UploadReview> uploadReviewProvider,
      Provider<GetReviewResult> getReviewResultProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new EditReviewControllerFactory(
        module,
        interactorProvider,
        presentationControllerProvider,
        reviewApiProvider,
        initEditReviewProvider,
        getReviewRoleProvider,
        uploadReviewProvider,
        getReviewResultProvider,
        resourceProvider);
  }

  /**
   * Callers that already have resolved arguments can use this without providers;
   * checkNotNullFromProvides turns a null module result into an exception instead of returning it.
   */
  public static EditReviewController proxyProvideEditReviewController(
      EditReviewModule instance,
      UploadReviewReducer interactor,
      BaseControllerDependencies presentationController,
      EditReviewComponent.EditReviewRouter reviewApi,
      InitEditReview initEditReview,
      GetReviewRole getReviewRole,
      UploadReview uploadReview,
      GetReviewResult getReviewResult,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewController(
        interactor,
        presentationController,
        reviewApi,
        initEditReview,
        getReviewRole,
        uploadReview,
        getReviewResult,
        resourceProvider));
  }

  @Override
  public EditReviewController get() {
    // The arguments must stay in the same order as the module method's parameters. The providers
    // are resolved left to right at this moment, once each per call.
    return proxyProvideEditReviewController(
        module,
        interactorProvider.get(),
        presentationControllerProvider.get(),
        reviewApiProvider.get(),
        initEditReviewProvider.get(),
        getReviewRoleProvider.get(),
        uploadReviewProvider.get(),
        getReviewResultProvider.get(),
        resourceProvider.get());
  }
}
