/*
 * Derives the drawer.DrawerRepository from a RepositoryDelegate via
 * DrawerModule.provideDrawerRepository. That repository type is an input to the reducer,
 * InitDrawer, UpdateDrawer and DrawerGateway factories in this package.
 */
package app.navigationmenu.di;

import com.zalmefen.data.repositories.RepositoryDelegate;

public final class RepositoryDelegateFactory implements dagger.internal.Factory<drawer.DrawerRepository> {
    public static drawer.DrawerRepository newInstance(RepositoryDelegate delegate) {
        // checkNotNullFromProvides rejects a null repository with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideDrawerRepository(delegate));
    }

    @Override
    public drawer.DrawerRepository get() {
        return newInstance(delegate.get());
    }

    private final dagger.internal.Provider<RepositoryDelegate> delegate;

    private RepositoryDelegateFactory(dagger.internal.Provider<RepositoryDelegate> delegate) {
        this.delegate = delegate;
    }

    public static RepositoryDelegateFactory create(dagger.internal.Provider<RepositoryDelegate> delegate) {
        return new RepositoryDelegateFactory(delegate);
    }
}
