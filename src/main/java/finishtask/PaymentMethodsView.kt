package finishtask

/** The fragment container of the executor's success screen, by the name the screen uses. */
object PaymentMethodsView {
    val fragmentContainer: Int = R.id.fragment_container
}
