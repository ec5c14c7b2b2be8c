/*
 * Supplies a RangesLoader: get() takes a GetPriceRangeGroups from groupsProvider and passes it to
 * the static provideGroups, which returns PriceRangeModule.createGateway's result and throws
 * through checkNotNullFromProvides if that is null. Nothing is cached, so each get() asks the
 * provider again.
 */
package priceRange.factories;

import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ranges.RangesLoader;

public final class PriceRangeGroupsFactory implements Factory<RangesLoader> {
    private final Provider<GetPriceRangeGroups> groupsProvider;

    private PriceRangeGroupsFactory(Provider<GetPriceRangeGroups> groupsProvider) {
        this.groupsProvider = groupsProvider;
    }

    public static PriceRangeGroupsFactory create(Provider<GetPriceRangeGroups> groupsProvider) {
        return new PriceRangeGroupsFactory(groupsProvider);
    }

    public static RangesLoader provideGroups(GetPriceRangeGroups groups) {
        return Preconditions.checkNotNullFromProvides(PriceRangeModule.createGateway(groups));
    }

    @Override
    public RangesLoader get() {
        return provideGroups(groupsProvider.get());
    }
}
