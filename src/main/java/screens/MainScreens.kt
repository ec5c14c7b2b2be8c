package screens

/** Routes of the architecture demo's pages (TestScreen). */
sealed class MainScreens(val route: String) {
    data object EnterNumberScreen : MainScreens("enter_number")
    data object IncrementScreen : MainScreens("increment")
    data object DialogScreen : MainScreens("dialogs")
}
