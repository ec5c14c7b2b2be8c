package comparators

/** A comparator that imposes the reverse of the natural order of its elements. */
internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    /** Compares two elements as [Comparable] instances. */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int =
        b.compareTo(a)

    /** Always returns [NaturalOrderComparator]. */
    override fun reversed(): Comparator<Comparable<Any?>> =
        NaturalOrderComparator
}
