/*
 * Creates UpdateDrawer from a DataLocker, a DrawerRepository and a DrawerGateway via
 * DrawerModule.provideUpdateDrawer, mirroring InitDrawerFactory input for input.
 * DrawerControllerFactory receives both the InitDrawer and UpdateDrawer products.
 */
package app.navigationmenu.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.UpdateDrawer;

public final class UpdateDrawerFactory implements dagger.internal.Factory<UpdateDrawer> {
    public static UpdateDrawer newInstance(DataLocker dataLocker, drawer.DrawerRepository repository, drawer.DrawerGateway dataSource) {
        // checkNotNullFromProvides makes a null UpdateDrawer fail fast with a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideUpdateDrawer(dataLocker, repository, dataSource));
    }

    @Override
    public UpdateDrawer get() {
        // dataSource's provider runs last, after dataLocker and repository.
        return newInstance(dataLocker.get(), repository.get(), dataSource.get());
    }

    private final dagger.internal.Provider<DataLocker> dataLocker;
    private final dagger.internal.Provider<drawer.DrawerRepository> repository;
    private final dagger.internal.Provider<drawer.DrawerGateway> dataSource;

    /**
     * Keeps all three providers unresolved until get().
     */
    private UpdateDrawerFactory(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<drawer.DrawerGateway> dataSource) {
        this.dataLocker = dataLocker;
        this.repository = repository;
        this.dataSource = dataSource;
    }

    public static UpdateDrawerFactory create(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<drawer.DrawerGateway> dataSource) {
        return new UpdateDrawerFactory(dataLocker, repository, dataSource);
    }
}
