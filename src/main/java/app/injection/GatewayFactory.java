/*
 * Produces a DialogsUiReducer from a TestInMemoryRepository. Each get() asks the stored j_2 for
 * the repository and passes it to provideGateway. That method delegates to
 * ComponentKey.GatewayProviders.provideGateway and runs the result through i_2.e before returning
 * it. Instances come only from create(), because the constructor is private.
 */
package app.injection;

import app.data.TestInMemoryRepository;
import app.inject.compose.DialogsUiReducer;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class GatewayFactory implements d_2<DialogsUiReducer> {
  private final j_2<TestInMemoryRepository> repositoryProvider;

  private GatewayFactory(j_2<TestInMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GatewayFactory create(j_2<TestInMemoryRepository> repositoryProvider) {
    return new GatewayFactory(repositoryProvider);
  }

  public static DialogsUiReducer provideGateway(TestInMemoryRepository repository) {
    return i_2.e(ComponentKey.GatewayProviders.provideGateway(repository));
  }

  @Override
  public DialogsUiReducer get() {
    return provideGateway(repositoryProvider.get());
  }
}
