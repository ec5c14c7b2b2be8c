/*
 * Supplies the CloseTaskRequest through the module's argument-free provideRequest, so the request
 * comes from the module alone and this factory adds only a null check.
 */
package elroNix;

import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloseTaskRequestFactory implements Factory<CloseTaskRequest> {

    private final CloseTaskModule module;

    private CloseTaskRequestFactory(CloseTaskModule module) {
        this.module = module;
    }

    public static CloseTaskRequestFactory create(CloseTaskModule module) {
        return new CloseTaskRequestFactory(module);
    }

    public static CloseTaskRequest provideCloseTaskRequest(CloseTaskModule module) {
        // A null request makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRequest());
    }

    @Override
    public CloseTaskRequest get() {
        return provideCloseTaskRequest(module);
    }
}
