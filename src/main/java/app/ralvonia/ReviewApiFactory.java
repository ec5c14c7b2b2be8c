/*
 * Supplies EditReviewComponent.EditReviewRouter by calling the module's no-argument
 * provideReviewApi on each get, and throws if the module returns null.
 */
package app.ralvonia;

import di.EditReviewModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewApiFactory implements Factory<EditReviewComponent.EditReviewRouter> {
  private final EditReviewModule module;

  private ReviewApiFactory(EditReviewModule module) {
    this.module = module;
  }

  public static ReviewApiFactory create(EditReviewModule module) {
    return new ReviewApiFactory(module);
  }

  /**
   * There is nothing to resolve; the router comes straight from the module, and a null return
   * raises an exception.
   */
  public static EditReviewComponent.EditReviewRouter proxyProvideReviewApi(EditReviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewApi());
  }

  @Override
  public EditReviewComponent.EditReviewRouter get() {
    return proxyProvideReviewApi(module);
  }
}
