/*
 * Drives a delayed, minimum-duration progress indicator behind a Boolean Fragment property. Each
 * write becomes a SHOW or HIDE action fed to a four-state machine. SHOW waits progressDelayMills
 * before calling doOnProgressEnabled, and HIDE keeps a shown indicator up until
 * progressMinimalDurationMills have passed before calling doOnProgressDisabled. Timed steps are
 * posted on a private Handler bound to the creating thread's Looper and return as
 * ENABLING_COMPLETE or DISABLING_COMPLETE actions; a view-lifecycle observer cancels them when the
 * view is destroyed.
 */
package com.zalmefen.android.delegates

import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalmefen.utils.AppLogger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentProgressDelegate(
        private val doOnProgressEnabled: () -> Unit,
        private val doOnProgressDisabled: () -> Unit,
        private val progressDelayMills: Long = 300L,
        private val progressMinimalDurationMills: Long = 400L
) : ReadWriteProperty<Fragment, Boolean> {

    private val tag = "FragmentProgressDelegate"
    private val handler = Handler()
    private var state = State.DISABLED
    private var progressStartTime: Long = 0
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Reports the indicator as visible only while it is on screen: ENABLING has not shown yet, and
     * DISABLING is still shown while waiting out the minimum duration.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>) = when (state) {
        State.ENABLED, State.DISABLING -> true
        State.ENABLING, State.DISABLED -> false
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        setProgressVisible(thisRef, property, value)
    }

    fun setProgressVisible(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        // viewLifecycleOwner is read here, so this must be called while the Fragment has a view;
        // otherwise the Fragment throws.
        bindLifecycleOwner(thisRef.viewLifecycleOwner)
        if (value)
            handleAction(Action.SHOW, thisRef)
        else
            handleAction(Action.HIDE, thisRef)
    }

    private fun handleAction(action: Action, thisRef: Fragment) {
        when (state) {
            State.ENABLED -> {
                when (action) {
                    Action.SHOW -> {
                        //pass
                    }
                    Action.HIDE -> {
                        state = State.DISABLING
                        val progressDuration = System.currentTimeMillis() - progressStartTime + progressDelayMills
                        AppLogger.debug(this, "progressDuration $progressDuration", tag)
                        // Remaining time to reach the minimum. With the defaults, hiding 150 ms
                        // after the indicator appeared posts the callback after 250 ms; hiding
                        // after 500 ms gives -100, which the Handler treats as no delay.
                        val delayToGoBack = progressMinimalDurationMills - (System.currentTimeMillis() - progressStartTime)
                        handler.postDelayed({ onDisablingComplete(thisRef, this) }, delayToGoBack)
                    }
                    Action.DISABLING_COMPLETE,
                    Action.ENABLING_COMPLETE -> illegalTransition(state, action)
                }
            }
            State.ENABLING -> {
                when (action) {
                    Action.SHOW -> {
                        //pass
                    }
                    Action.HIDE -> {
                        // Cancels the pending show, so an operation shorter than the delay never
                        // shows the indicator or calls either callback. The Handler is private, so
                        // only this delegate's posts are removed.
                        handler.removeCallbacksAndMessages(null)
                        state = State.DISABLED
                    }
                    Action.DISABLING_COMPLETE -> illegalTransition(state, action)
                    Action.ENABLING_COMPLETE -> {
                        AppLogger.debug(this, "showProgress", tag)
                        progressStartTime = System.currentTimeMillis()
                        doOnProgressEnabled()
                        state = State.ENABLED
                    }
                }
            }
            State.DISABLED -> {
                when (action) {
                    Action.SHOW -> {
                        state = State.ENABLING
                        handler.postDelayed({ onEnablingComplete(thisRef, this) }, progressDelayMills)
                    }
                    Action.HIDE -> {
                        //pass
                    }
                    Action.DISABLING_COMPLETE,
                    Action.ENABLING_COMPLETE -> illegalTransition(state, action)
                }
            }
            State.DISABLING -> {
                when (action) {
                    Action.SHOW -> {
                        // Cancels the pending hide and keeps the indicator up without calling
                        // doOnProgressEnabled again; progressStartTime is kept, so the minimum is
                        // still counted from the first appearance.
                        handler.removeCallbacksAndMessages(null)
                        state = State.ENABLED
                    }
                    Action.HIDE -> {
                    }
                    Action.DISABLING_COMPLETE -> {
                        AppLogger.debug(this, "hideProgress", tag)
                        doOnProgressDisabled()
                        progressStartTime = 0
                        state = State.DISABLED
                    }
                    Action.ENABLING_COMPLETE -> illegalTransition(state, action)
                }
            }
        }
    }

    private fun onEnablingComplete(fragment: Fragment, delegate: FragmentProgressDelegate) {
        // A posted step can outlive the Fragment; once the Fragment is destroyed the action is
        // dropped.
        val stillAlive = fragment.lifecycle.currentState != Lifecycle.State.DESTROYED
        if (stillAlive)
            delegate.handleAction(Action.ENABLING_COMPLETE, fragment)
    }

    private fun onDisablingComplete(fragment: Fragment, delegate: FragmentProgressDelegate) {
        val stillAlive = fragment.lifecycle.currentState != Lifecycle.State.DESTROYED
        if (stillAlive)
            delegate.handleAction(Action.DISABLING_COMPLETE, fragment)
    }

    private fun illegalTransition(state: State, action: Action): Nothing =
            throw IllegalStateException("Illegal action ${action.name} for state ${state.name}")

    private fun bindLifecycleOwner(newLifecycleOwner: LifecycleOwner) {
        // Registers one observer per view lifecycle, so a recreated view gets its own observer and
        // repeated writes on the same view add none.
        if (lifecycleOwner != newLifecycleOwner) {
            lifecycleOwner = newLifecycleOwner
            newLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onViewDestroyed() {
                    handler.removeCallbacksAndMessages(null)
                    // Pending steps are cancelled, so transitional states fall back to DISABLED;
                    // ENABLED is left as is and no callback runs.
                    if (state == State.ENABLING || state == State.DISABLING)
                        state = State.DISABLED
                }
            })
        }
    }

    private enum class Action {
        SHOW,
        HIDE,
        ENABLING_COMPLETE,
        DISABLING_COMPLETE
    }

    private enum class State {
        ENABLED,
        ENABLING,
        DISABLED,
        DISABLING
    }
}
