/*
 * Creates InitDrawer from a DataLocker, a DrawerRepository and a DrawerGateway using
 * DrawerModule.provideInitDrawer. It takes exactly the same three inputs as UpdateDrawerFactory.
 * The gateway is the type ServerConfigFactory builds, itself from a DrawerRepository, so a
 * repository can reach InitDrawer both directly and through the gateway.
 */
package app.navigationmenu.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.InitDrawer;

public final class InitDrawerFactory implements dagger.internal.Factory<InitDrawer> {
    public static InitDrawer newInstance(DataLocker dataLocker, drawer.DrawerRepository repository, drawer.DrawerGateway dataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideInitDrawer(dataLocker, repository, dataSource));
    }

    @Override
    public InitDrawer get() {
        // Arguments are resolved left to right, so the DataLocker provider runs before the
        // repository and gateway ones.
        return newInstance(dataLocker.get(), repository.get(), dataSource.get());
    }

    private final dagger.internal.Provider<DataLocker> dataLocker;
    private final dagger.internal.Provider<drawer.DrawerRepository> repository;
    private final dagger.internal.Provider<drawer.DrawerGateway> dataSource;

    private InitDrawerFactory(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<drawer.DrawerGateway> dataSource) {
        this.dataLocker = dataLocker;
        this.repository = repository;
        this.dataSource = dataSource;
    }

    public static InitDrawerFactory create(dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<drawer.DrawerGateway> dataSource) {
        return new InitDrawerFactory(dataLocker, repository, dataSource);
    }
}
