package app.pricerange

class DateRangeMask {

    // One bit per date that is set; when neither is set both bits are reported.
    fun dateMask(beginDate: Long, endDate: Long): Int {
        val mask =
            (if (beginDate != 0L) BEGIN_DATE_MASK else 0) + if (endDate != 0L) END_DATE_MASK else 0
        // So dateMask(0, 0) and dateMask(5, 7) both return 3; any nonzero value counts as a set
        // date.
        return if (mask == 0) ALL_MASK else mask
    }

    companion object {
        private const val BEGIN_DATE_MASK = 1
        private const val END_DATE_MASK = 2
        private const val ALL_MASK = 3
    }
}
