/*
 * Supplies UploadReviewReducer by calling the module's no-argument provideEditReviewInteractor on
 * every get, and rejects a null result with an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditReviewInteractorFactory implements Factory<UploadReviewReducer> {
  private final EditReviewModule module;

  private EditReviewInteractorFactory(EditReviewModule module) {
    this.module = module;
  }

  public static EditReviewInteractorFactory create(EditReviewModule module) {
    return new EditReviewInteractorFactory(module);
  }

  /**
   * There are no dependencies to resolve, so the result comes entirely from the module; a null
   * return throws rather than propagating.
   */
  public static UploadReviewReducer proxyProvideEditReviewInteractor(EditReviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewInteractor());
  }

  @Override
  public UploadReviewReducer get() {
    return proxyProvideEditReviewInteractor(module);
  }
}
