/*
 * Supplies the FinishTaskUncompletedRequest from the module's no-argument provideRequest and
 * rejects a null result.
 */
package pelvaLio;

import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest;

public final class RequestFactory implements dagger.internal.Factory<FinishTaskUncompletedRequest> {
  private final FinishTaskUncompletedModule module;

  private RequestFactory(FinishTaskUncompletedModule module) {
    this.module = module;
  }

  @Override
  public FinishTaskUncompletedRequest get() {
    // Not cached here; the component's DoubleCheck wrapper gives the page controllers one shared
    // request.
    return provideRequest(module);
  }

  public static RequestFactory create(
      FinishTaskUncompletedModule module) {
    return new RequestFactory(module);
  }

  public static FinishTaskUncompletedRequest provideRequest(FinishTaskUncompletedModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequest());
  }
}
