package routes

/** Routes of the second architecture demo's pages (Test2Activity). */
@Suppress("EnumEntryName")
enum class TestRoutes {
    enterNumber,
    increment,
    dialogs;

    fun route(): String = name
}
