package util.collections

import jw0.j_2
import yv0.k_2

/** Adds [b] to [a], reusing [a] when it already is a [LinkedHashSet]; returns [a] as is when [b] is empty. */
fun <T> union(a: Collection<T>?, b: Collection<T>): Collection<T>? {
    if (b.isEmpty()) {
        return a
    }
    if (a == null) {
        return b
    }

    // Mutates the caller's set in place; any other collection is copied, leaving the input
    // untouched.
    if (a is LinkedHashSet<T>) {
        a.addAll(b)
        return a
    }

    val linkedHashSet = LinkedHashSet(a)
    linkedHashSet.addAll(b)
    return linkedHashSet
}

/** Collects the non-null entries of [members] other than [k_2.b_2.b]. */
fun filterValid(members: Iterable<k_2?>): j_2<k_2> {
    val targets = j_2<k_2>()
    for (member in members) {
        // Identity comparison, so an equal but distinct instance is still kept.
        if (member != null && member !== k_2.b_2.b) {
            targets.add(member)
        }
    }
    return targets
}
