/*
 * Wraps each activity's content in an edge-to-edge layout with coloured status and navigation bar
 * strips, sized and padded from window insets, and plays enter and exit transitions.
 * finish(resultCode, result) stores a result that finish() then returns to the caller, together
 * with the payload and request code from the launching intent. Coroutines started on this scope
 * run on the main dispatcher under a supervisor job whose children are cancelled in onStop. A
 * process-wide restart event is observed only between onResume and onPause.
 */
package com.zalmefen.android.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import baseui.R
import com.zalmefen.android.util.NavigationBarColorChanger
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.presentation.controller.SingleLiveEvent
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.findFragmentByTagOrNull
import di.AppComponentHolder
import handler.ActivityResultHandler
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import navigation.ActivityStarter
import navigation.ResultReceiver
import app.restart.ProcessRestarter
import app.navigation3.ActivityNavigator
import app.navigation3.DefaultNavigator

abstract class BaseActivity : AppCompatActivity(), ResultReceiver, ActivityResultHandler, NavigationBarColorChanger, CoroutineScope {

    /**
     * A getter, so it reads job on each access even though job is declared below; the supervisor
     * keeps one failing child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
    /**
     * Only the children are ever cancelled, so the scope can launch again after the activity is
     * restarted.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Stays 0 (RESULT_CANCELED) and result stays null unless finish(resultCode, result) runs
     * first.
     */
    private var resultCode: Int = 0
    private var result: Serializable? = null

    /**
     * Built on first use, for example by handleLogout; subclasses may supply their own navigator.
     */
    protected open val activityRouter: ActivityNavigator by lazy {
        DefaultNavigator(AppComponentHolder.component().rootIntentFactory, null)
    }

    /**
     * A false value is ignored; true restarts the process with the launcher's restart intent.
     */
    private val restartObserver: Observer<Boolean> = Observer<Boolean> { shouldRestart ->
        if (shouldRestart) {
            ProcessRestarter.restart(
                this, AppComponentHolder.component().rootIntentFactory
                    .createIntent(this, LauncherRequest.RestartRequest)
            )
        }
    }

    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = FragmentLifecycleCallbacks()

    /**
     * Being final, subclasses cannot override this variant and must do their setup in the
     * single-argument onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. A transparent navigation bar in both modes lets the painted
        // navigation_bar strip show through.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(0, 0)
        )
        applyEnterAnimation()
        super.onCreate(savedInstanceState)
        // The default night mode is process-wide, so every created activity forces light mode
        // again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Non-recursive, so fragments nested inside child fragment managers are not reported.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    override fun changeNavigationBarColor(
        color: Int,
        isIconsBlack: Boolean
    ) {
        // Expects a navigation_bar view in the current layout, normally supplied by the
        // edge-to-edge wrapper.
        findViewById<View>(R.id.navigation_bar).setBackgroundColor(color)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isIconsBlack
    }

    open fun changeStatusBarColor(color: Int, isIconsBlack: Boolean) {
        findViewById<View>(R.id.status_bar).setBackgroundColor(color)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isIconsBlack
    }

    /**
     * Returning false leaves the content unwrapped and skips the default violet bar colouring.
     */
    protected open fun shouldWrapEdgeToEdgeContent() = true

    private fun wrapContentView(view: View): View {
        if (!shouldWrapEdgeToEdgeContent()) return view

        val inflater = layoutInflater.inflate(R.layout.activity_edge_to_edge, null)
        val contentWrapper = inflater.findViewById<FrameLayout>(R.id.content_wrapper)

        contentWrapper.addView(view)
        // Pads the wrapped content so it sits between the system bars and any display cutout, and
        // above the keyboard when one is shown.
        ViewCompat.setOnApplyWindowInsetsListener(inflater.findViewById(R.id.content_wrapper)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Without a visible keyboard the bottom padding falls back to the bar insets
            v.setPadding(
                systemBars.left + displayCutout.left,
                systemBars.top + displayCutout.top,
                systemBars.right + displayCutout.right,
                if (ime.bottom > 0) {
                    // For example, a 48 px navigation bar with a 300 px keyboard gives 300 px of
                    // bottom padding; with the keyboard hidden it gives 48.
                    ime.bottom
                } else {
                    systemBars.bottom + displayCutout.bottom
                }
            )
            // Strip heights use only the system bar insets, without the cutout, so each strip
            // covers exactly its bar.
            inflater.findViewById<View>(R.id.status_bar).apply {
                val params = layoutParams
                params.height = systemBars.top
                layoutParams = params
            }

            inflater.findViewById<View>(R.id.navigation_bar).apply {
                val params = layoutParams
                params.height = systemBars.bottom
                layoutParams = params
            }

            // Consuming the insets stops child views from receiving them again and padding a
            // second time.
            WindowInsetsCompat.CONSUMED
        }
        return inflater
    }

    protected open fun provideEnterAnimation(): Int = R.anim.activity_enter
    protected open fun provideExitAnimation(): Int = R.anim.activity_exit
    /**
     * Called before super.onCreate so the transition applies to this activity's opening.
     */
    private fun applyEnterAnimation() {
        overridePendingTransition(provideEnterAnimation(), R.anim.no_animation)
    }

    private fun applyExitAnimation() {
        // Called after super.finish so the transition applies to the closing animation.
        overridePendingTransition(R.anim.no_animation, provideExitAnimation())
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(wrapContentView(layoutInflater.inflate(layoutResID, null)))
        // The default colours can only be applied after the wrapper's bar views exist; subclasses
        // can switch to another preset afterwards.
        if (shouldWrapEdgeToEdgeContent()) setVioletStatusBar()
    }

    override fun setContentView(view: View?) {
        // A null view throws IllegalArgumentException here.
        super.setContentView(wrapContentView(requireNotNull(view)))
        if (shouldWrapEdgeToEdgeContent()) setVioletStatusBar()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapContentView(requireNotNull(view)), params)
        if (shouldWrapEdgeToEdgeContent()) setVioletStatusBar()
    }

    open fun setSubtleGrayStatusBar() {
        changeStatusBarColor(ContextCompat.getColor(this, R.color.subtle_gray), isIconsBlack = true)
        changeNavigationBarColor(ContextCompat.getColor(this, R.color.white), isIconsBlack = true)
    }

    open fun setVioletStatusBar() {
        changeStatusBarColor(ContextCompat.getColor(this, R.color.violet), isIconsBlack = false)
        changeNavigationBarColor(ContextCompat.getColor(this, R.color.violet_navigation), isIconsBlack = false)
    }

    open fun setWhiteStatusBar() {
        changeStatusBarColor(ContextCompat.getColor(this, R.color.white), isIconsBlack = true)
        changeNavigationBarColor(ContextCompat.getColor(this, R.color.white), isIconsBlack = true)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun <T : Fragment> showFragment(
        tag: String = "",
        fragmentFabric: () -> T,
        applyAnimation: (FragmentTransaction) -> Unit = { it.applyReverseAnimations() },
        targetFragmentTag: String? = null,
        containerId: Int = R.id.fragment_container,
        targetFragment: Fragment? = null,
        addToBackStack: Boolean = false
    ): T {
        // A fragment already registered under the tag is reused, and the factory runs only when
        // none is found.
        var fragment = supportFragmentManager.findFragmentByTagOrNull(tag) ?: fragmentFabric()
        targetFragment?.let {
            fragment.setTargetFragment(it, 0)
        }
        // When both target arguments are given, the tag-based target is set second and replaces
        // the other.
        targetFragmentTag?.let {
            fragment.setTargetFragment(supportFragmentManager.findFragmentByTagOrNull(it), 0)
        }
        // An already added fragment is returned without another transaction.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().also {
                applyAnimation(it)
                it.replace(containerId, fragment, tag)
                if (addToBackStack) {
                    it.addToBackStack(tag)
                }

                // Does not throw after state has been saved, but the transaction may then be lost
                // on restore.
                it.commitAllowingStateLoss()
            }
        }
        // The found fragment is assumed to be of type T.
        return fragment as T
    }

    @Suppress("DEPRECATION")
    override fun finish(resultCode: Int, result: Serializable) {
        this.resultCode = resultCode
        this.result = result
        finish()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun finish() {
        // The payload and request code are echoed back from the launching intent so the caller can
        // match the result. The typed overload is used from API 33 on.
        val resultPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_PAYLOAD", Serializable::class.java) as? Serializable
        } else {
            intent.getSerializableExtra("EXTRA_PAYLOAD") as? Serializable ?: null
        }

        val requestCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_REQUEST_CODE", Serializable::class.java) as? Serializable
        } else {
            intent.getSerializableExtra("EXTRA_REQUEST_CODE") as? Serializable ?: null
        }
        // Shadows the activity's intent; missing values are stored as null extras.
        val intent = Intent().apply {
            putExtra("EXTRA_RESULT", result)
            putExtra("EXTRA_PAYLOAD", resultPayload)
            putExtra("EXTRA_REQUEST_CODE", requestCode)
        }
        // Calling finish() directly returns RESULT_CANCELED with a null EXTRA_RESULT.
        setResult(resultCode, intent)
        super.finish()
        applyExitAnimation()
    }

    protected fun handleLogout() {
        activityRouter.launchFromActivity(this, null, LauncherRequest.LogoutRequest, null)
    }

    override fun onStop() {
        // Only running children are cancelled; the job itself stays active.
        job.cancelChildren()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    override fun onDialogButtonClick(
        tag: String?,
        buttonType: InfoDialogRequestLegacy.ButtonType?,
        extraObj: Serializable?
    ) {
        // Only one tag is handled. A positive click with a Long extra opens that task's card, and
        // a null intent ends the method without starting anything.
        when (tag) {
            "DIALOG_SBR_MONEY_RESERVATION_SUCCESS" -> {
                if (buttonType == InfoDialogRequestLegacy.ButtonType.POSITIVE) {
                    val taskId = extraObj as? Long
                    if (taskId != null) {
                        ActivityStarter.startActivityOrRun(
                            this,
                            AppComponentHolder.component().rootIntentFactory
                                .createIntent(this, TaskCardRequest(taskId)) ?: return,
                            null
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        restartLiveData.removeObserver(restartObserver)
        super.onPause()
    }

    override fun onResume() {
        AppLogger.debug(this, "Activity resume: ${this::class.simpleName}")
        super.onResume()
        // Registered after super.onResume and removed in onPause, so only a resumed activity
        // reacts to a restart request.
        restartLiveData.observe(this, restartObserver)
    }

    fun isActivityResumed(): Boolean {
        // RESUMED is the highest state, so this is true only while resumed.
        return lifecycle.currentState >= Lifecycle.State.RESUMED
    }

    fun showDialog(dialogVO: InfoDialogRequestLegacy.DialogVO, tag: String) {
        // The graph's dialog navigator (the root dialog router) shows it under tag.
        @Suppress("DEPRECATION")
        AppComponentHolder.component().taskLocalStore.launchWithRequestTag(
                childFragmentManager = supportFragmentManager,
                requestCode = null,
                requestTag = tag,
                request = dialogVO,
                payload = null
        )
    }

    companion object {
        /**
         * Shared by all activities; posting true restarts the process from whichever activity is
         * currently resumed.
         */
        val restartLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }

}
