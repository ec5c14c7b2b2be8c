package repository

/**
 * The number the architecture demo pages share, kept in memory for as long as the graph that
 * holds this repository.
 */
class TestInMemoryRepository {

    @Volatile
    private var number: Int = 0

    fun getNumber(): Int = number

    fun setNumber(value: Int) {
        number = value
    }
}
