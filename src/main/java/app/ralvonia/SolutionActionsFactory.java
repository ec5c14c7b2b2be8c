/*
 * Produces the ReviewService that InitEditReviewFactory and UploadReviewFactory accept as a
 * dependency. It resolves a ResourceProvider, four solution approve/decline interactors and a
 * GetTask, then hands all six to the module's provideSolutionActions. Providers are stored by
 * create and resolved only inside get, once each per call. A null result from the module raises an
 * exception instead of being returned.
 */
package app.ralvonia;

import di.EditReviewModule;

import app.resources.ResourceProvider;
import app.review.ReviewService;
import com.zalmefen.network.interactors.solutions.ApproveByExecutor;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.network.interactors.solutions.DeclineByExecutor;
import com.zalmefen.network.interactors.solutions.DeclineExecution;
import com.zalmefen.network.interactors.tasks.GetTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SolutionActionsFactory implements Factory<ReviewService> {
  private final EditReviewModule module;

  /**
   * Supplies the ResourceProvider, which is the module's first argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The four providers from here through declineByExecutorProvider feed the module's second
   * through fifth arguments, in declaration order.
   */
  private final Provider<DeclineExecution> declineExecutionProvider;

  private final Provider<ApproveExecution> approveExecutionProvider;

  private final Provider<ApproveByExecutor> approveByExecutorProvider;

  private final Provider<DeclineByExecutor> declineByExecutorProvider;

  /**
   * Supplies GetTask, the module's last argument.
   */
  private final Provider<GetTask> getTaskProvider;

  /**
   * Private; only create builds instances, and no provider is called here.
   */
  private SolutionActionsFactory(
      EditReviewModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeclineExecution> declineExecutionProvider,
      Provider<ApproveExecution> approveExecutionProvider,
      Provider<ApproveByExecutor> approveByExecutorProvider,
      Provider<DeclineByExecutor> declineByExecutorProvider,
      Provider<GetTask> getTaskProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.declineExecutionProvider = declineExecutionProvider;
    this.approveExecutionProvider = approveExecutionProvider;
    this.approveByExecutorProvider = approveByExecutorProvider;
    this.declineByExecutorProvider = declineByExecutorProvider;
    this.getTaskProvider = getTaskProvider;
  }

  public static SolutionActionsFactory create(
      EditReviewModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeclineExecution> declineExecutionProvider,
      Provider<ApproveExecution> approveExecutionProvider,
      Provider<ApproveByExecutor> approveByExecutorProvider,
      Provider<DeclineByExecutor> declineByExecutorProvider,
      Provider<GetTask> getTaskProvider) {
    return new SolutionActionsFactory(
        module,
        resourceProvider,
        declineExecutionProvider,
        approveExecutionProvider,
        approveByExecutorProvider,
        declineByExecutorProvider,
        getTaskProvider);
  }

  /**
   * The parameter order must mirror provideSolutionActions: resources, declineExecution,
   * approveExecution, approveByExecutor, declineByExecutor, getTask. Any mismatch among the
   * same-typed positions would not compile, because each type is distinct. A null result throws.
   */
  public static ReviewService proxyProvideSolutionActions(
      EditReviewModule instance,
      ResourceProvider resourceProvider,
      DeclineExecution declineExecution,
      ApproveExecution approveExecution,
      ApproveByExecutor approveByExecutor,
      DeclineByExecutor declineByExecutor,
      GetTask getTask) {
    return Preconditions.checkNotNullFromProvides(instance.provideSolutionActions(
        resourceProvider,
        declineExecution,
        approveExecution,
        approveByExecutor,
        declineByExecutor,
        getTask));
  }

  @Override
  public ReviewService get() {
    // All six providers are resolved left to right at each call before delegating, so every
    // request gets freshly obtained inputs.
    return proxyProvideSolutionActions(
        module,
        resourceProvider.get(),
        declineExecutionProvider.get(),
        approveExecutionProvider.get(),
        approveByExecutorProvider.get(),
        declineByExecutorProvider.get(),
        getTaskProvider.get());
  }
}
