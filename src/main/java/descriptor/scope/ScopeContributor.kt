/*
 * Contract for supplying the variables, constructors, type aliases and names visible from a
 * location. EmptyScope is the no-op implementation and contributes nothing. Callers can pass
 * EmptyScope where there is no scope to search, so they need no null check.
 */
package descriptor.scope

import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.t0_2

interface ScopeContributor {

    /**
     * Unlike the other three queries, this one filters by name as well as by location.
     */
    fun getContributedVariables(name: f_2, location: d_2): Collection<b1_2>

    fun getContributedConstructors(location: d_2): Collection<c_2>

    fun getContributedTypeAliases(location: d_2): Collection<t0_2>

    fun getContributedNames(location: d_2): Collection<f_2>

    /**
     * Stateless singleton, so one shared instance can serve every caller.
     */
    object EmptyScope : ScopeContributor {

        override fun getContributedVariables(name: f_2, location: d_2): Collection<b1_2> {
            // Kotlin's emptyList() is read-only, so callers cannot add to the result.
            return emptyList()
        }

        override fun getContributedConstructors(location: d_2): Collection<c_2> {
            return emptyList()
        }

        override fun getContributedTypeAliases(location: d_2): Collection<t0_2> {
            return emptyList()
        }

        override fun getContributedNames(location: d_2): Collection<f_2> {
            return emptyList()
        }
    }
}
