/*
 * Implements Dispatcher, but all three members throw a NullPointerException from null!! when
 * called.
 */
package app.imageloader

class UnimplementedTarget : Dispatcher {

    override fun dispatch() {
        @Suppress("KotlinThrowNull") throw null!!
    }

    fun getDimension(): Int {
        @Suppress("KotlinThrowNull") throw null!!
    }

    fun isReady(): Boolean {
        @Suppress("KotlinThrowNull") throw null!!
    }
}
