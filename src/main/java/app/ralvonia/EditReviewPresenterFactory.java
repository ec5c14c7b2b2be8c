package app.ralvonia;

import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EditReviewPresenter from the UploadReviewReducer. The controller factory takes the same
 * reducer type, so the two share one reducer only if that binding is scoped.
 */
public final class EditReviewPresenterFactory implements Factory<EditReviewPresenter> {
  private final AutoModule module;

  private final Provider<UploadReviewReducer> interactorProvider;

  private EditReviewPresenterFactory(
      AutoModule module, Provider<UploadReviewReducer> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static EditReviewPresenterFactory create(
      AutoModule module, Provider<UploadReviewReducer> interactorProvider) {
    return new EditReviewPresenterFactory(module, interactorProvider);
  }

  public static EditReviewPresenter proxyProvideEditReviewPresenter(
      AutoModule instance, UploadReviewReducer interactor) {
    // Throws NullPointerException when provideEditReviewPresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewPresenter(interactor));
  }

  @Override
  public EditReviewPresenter get() {
    return proxyProvideEditReviewPresenter(module, interactorProvider.get());
  }
}
