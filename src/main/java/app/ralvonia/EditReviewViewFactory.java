/*
 * Produces EditReviewEvents by resolving an EditReviewController and passing it to the module's
 * provideEditReviewView. Requesting the view therefore also resolves the controller through its
 * provider first. A null from the module raises an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditReviewViewFactory implements Factory<EditReviewEvents> {
  private final EditReviewModule module;

  private final Provider<EditReviewController> controllerProvider;

  private EditReviewViewFactory(
      EditReviewModule module, Provider<EditReviewController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  public static EditReviewViewFactory create(
      EditReviewModule module, Provider<EditReviewController> controllerProvider) {
    return new EditReviewViewFactory(module, controllerProvider);
  }

  public static EditReviewEvents proxyProvideEditReviewView(
      EditReviewModule instance, EditReviewController controller) {
    // A null view from the module throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEditReviewView(controller));
  }

  @Override
  public EditReviewEvents get() {
    // The controller provider is consulted on every call, so the view receives whatever controller
    // that provider yields for this particular request.
    return proxyProvideEditReviewView(module, controllerProvider.get());
  }
}
