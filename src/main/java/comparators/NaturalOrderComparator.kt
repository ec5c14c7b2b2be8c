package comparators

/** A comparator that uses the natural order of its elements. */
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    /** Compares two elements as [Comparable] instances. */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int =
        a.compareTo(b)

    /** Always returns [ReverseOrderComparator]. */
    override fun reversed(): Comparator<Comparable<Any?>> =
        ReverseOrderComparator
}
