package finishtask

/** The views of the task finishing screens, by the names the screens use. */
object ViewIds {
    val container: Int = R.id.container
}
