/*
 * Builds the review editor's presenter factory on demand from the EditReviewModule instance given
 * to create and a reducer provider. get() reads that provider on every call and passes the value
 * to proxyProvideEditReviewPresenter.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EditReviewPresenterFactory from the UploadReviewReducer. The controller factory takes the same
 * reducer type, so the two share one reducer only if that binding is scoped.
 */
public final class EditReviewPresenterFactoryFactory implements Factory<EditReviewPresenterFactory> {
  private final EditReviewModule module;

  private final Provider<UploadReviewReducer> interactorProvider;

  private EditReviewPresenterFactoryFactory(
      EditReviewModule module, Provider<UploadReviewReducer> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static EditReviewPresenterFactoryFactory create(
      EditReviewModule module, Provider<UploadReviewReducer> interactorProvider) {
    return new EditReviewPresenterFactoryFactory(module, interactorProvider);
  }

  public static EditReviewPresenterFactory proxyProvideEditReviewPresenter(
      EditReviewModule instance, UploadReviewReducer interactor) {
    // This calls the module's provideEditReviewPresenter and throws if it returns null. The static
    // method also lets callers build the presenter factory from a ready reducer without any
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewPresenter(interactor));
  }

  @Override
  public EditReviewPresenterFactory get() {
    return proxyProvideEditReviewPresenter(module, interactorProvider.get());
  }
}
