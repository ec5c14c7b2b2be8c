/*
 * Produces a LansaTorGateway from GetMapTasks. create keeps the module and the provider. get()
 * resolves GetMapTasks on each call and passes it to the static provideLansaTorGateway, which
 * calls the module and returns the value through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.network.interactors.tasks.GetMapTasks;
import com.zalmefen.torteDor.pages.map.data.LansaTorGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a LansaTorGateway by passing the GetMapTasks interactor to the module's
 * provideLansaTorGateway.
 */
public final class LansaTorGatewayFactory implements Factory<LansaTorGateway> {
    private final LansaTorModule component;

    /**
     * Resolved only inside get(), never when the factory is built.
     */
    private final Provider<GetMapTasks> getMapTasksProvider;

    private LansaTorGatewayFactory(
            LansaTorModule component,
            Provider<GetMapTasks> getMapTasksProvider
    ) {
        this.component = component;
        this.getMapTasksProvider = getMapTasksProvider;
    }

    @Override
    public LansaTorGateway get() {
        // Nothing is cached, so each call resolves a GetMapTasks again and asks the module again.
        return provideLansaTorGateway(
                component,
                getMapTasksProvider.get()
        );
    }

    public static LansaTorGatewayFactory create(
            LansaTorModule component,
            Provider<GetMapTasks> getMapTasksProvider
    ) {
        return new LansaTorGatewayFactory(
                component,
                getMapTasksProvider
        );
    }

    /**
     * Callable directly with a GetMapTasks the caller already holds, bypassing the provider.
     */
    public static LansaTorGateway provideLansaTorGateway(
            LansaTorModule instance,
            GetMapTasks getMapTasks
    ) {
        return Preconditions.e(
                instance.provideLansaTorGateway(
                        getMapTasks
                )
        );
    }
}
