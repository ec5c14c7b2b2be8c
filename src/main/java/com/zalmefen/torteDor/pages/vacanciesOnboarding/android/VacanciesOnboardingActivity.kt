/*
 * Shows a two-page onboarding pager whose bottom button advances from the first page and closes
 * the screen on the last. onCreate inflates the layout, binds the views, and wires the toolbar,
 * pager, dot indicator and button. Every page change, by swipe or by button, goes through
 * showPage, which keeps the selected dot and the button label in step. Leaving the screen, by
 * toolbar or final button, goes through onBackPressed.
 */
package com.zalmefen.torteDor.pages.vacanciesOnboarding.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.binding.ConfigModule
import app.resourceids.AnimRes
import app.resourceids.ColorResources
import app.resourceids.LayoutRes
import app.resourceids.StringRes
import app.resources.ids2.ViewIds
import app.ui.pager.TariffPagerAdapter
import com.zalmefen.android.base.BaseActivity
import kotlin.LazyThreadSafetyMode

class VacanciesOnboardingActivity : BaseActivity() {

    /**
     * Built on first read, which must come after setContentView: it takes the first child of the
     * content frame and, if that child holds a content_container, that container's first child
     * instead. NONE skips locking, and every read here happens on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val viewBase = contentView.findViewById<ViewGroup>(ViewIds.content_container)?.getChildAt(0) ?: contentView

        ConfigModule.bind(viewBase)
    }

    /**
     * Initialize view and this class
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_vacancies_onboarding)

        binding.toolbar.title = getString(StringRes.settings_vacancies_onboarding_toolbar_title)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.viewPager.adapter = TariffPagerAdapter()
        binding.pageIndicator.dotColor = ContextCompat.getColor(this, ColorResources.dot)
        binding.pageIndicator.selectedDotColor = ContextCompat.getColor(this, ColorResources.accent)
        // The adapter was assigned just above, so the non-null assertion holds, and the dot count
        // follows the adapter's page count.
        binding.pageIndicator.pageCount = binding.viewPager.adapter!!.count
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(pageIndex: Int) = showPage(pageIndex)
        })
        // The page listener is not called for the page shown at start, so the first label and
        // selected dot are set here by hand.
        showPage(binding.viewPager.currentItem)
        binding.nextButton.setOnClickListener(::onNextClick)
    }

    /**
     * Override standard animation
     */
    override fun provideEnterAnimation(): Int = AnimRes.activity_enter

    /**
     * Override standard animation
     */
    override fun provideExitAnimation(): Int = AnimRes.activity_exit

    /**
     * Update the page indicator and the button text for the selected page
     */
    private fun showPage(pageIndex: Int) {
        binding.pageIndicator.selectedPageIndex = pageIndex
        // Any index other than 0 or 1 throws, so this holds only while the adapter has at most two
        // pages.
        binding.nextButton.text = getString(
            when (pageIndex) {
                0 -> StringRes.settings_vacancies_onboarding_next
                1 -> StringRes.settings_vacancies_onboarding_finish
                else -> throw IllegalStateException()
            }
        )
    }

    private fun onNavigationClick(view: View) = onBackPressed()

    private fun onNextClick(view: View) {
        when (binding.viewPager.currentItem) {
            // Setting the current item fires onPageSelected, which switches the button to the
            // finish text.
            0 -> binding.viewPager.currentItem = 1
            else -> onBackPressed()
        }
    }

    companion object {
        /**
         * Create intent for this activity
         */
        fun createIntent(context: Context): Intent = Intent(context, VacanciesOnboardingActivity::class.java)
    }
}
