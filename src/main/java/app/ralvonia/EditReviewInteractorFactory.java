package app.ralvonia;

import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module is its only input, so every get calls provideEditReviewInteractor again. It returns
 * whatever that call yields, and a null is rejected.
 */
public final class EditReviewInteractorFactory implements Factory<UploadReviewReducer> {
  private final AutoModule module;

  private EditReviewInteractorFactory(AutoModule module) {
    this.module = module;
  }

  public static EditReviewInteractorFactory create(AutoModule module) {
    return new EditReviewInteractorFactory(module);
  }

  public static UploadReviewReducer proxyProvideEditReviewInteractor(AutoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewInteractor());
  }

  @Override
  public UploadReviewReducer get() {
    return proxyProvideEditReviewInteractor(module);
  }
}
