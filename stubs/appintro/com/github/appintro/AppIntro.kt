// Stand-in for AppIntro 6's AppIntro activity: AppIntro is not served by any registry here. Builds
// its own view in code (no layout resources): the current slide in a container, a separator, and
// a bottom bar with a dot indicator and a next button (下一步) that reads 完成 on the last slide.
// Next shows the following slide; 完成 calls onDonePressed(current slide). There is no skip button:
// the app turns skipping off. The page transformer is kept as a setting only.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro : AppCompatActivity() {

    private companion object {
        // Fixed ids (outside the 0x7f app and 0x01 framework resource ranges): the fragment
        // manager finds the restored slide's container by id after the activity is recreated.
        const val CONTAINER_ID = 0x00A1_7001
        const val NEXT_BUTTON_ID = 0x00A1_7003
        const val KEY_CURRENT = "appintro_current_slide"

        const val TEXT_NEXT = "下一步"
        const val TEXT_DONE = "完成"
    }

    private val slides = mutableListOf<Fragment>()
    private var currentIndex = 0

    // Settings.
    private var transformer: AppIntroPageTransformerType? = null
    @ColorInt private var selectedIndicatorColor = Color.DKGRAY
    @ColorInt private var unselectedIndicatorColor = Color.LTGRAY
    @ColorInt private var doneTextColor: Int? = null
    private var separatorShown = true

    // Views.
    private lateinit var separator: View
    private lateinit var nextButton: Button
    private lateinit var indicator: LinearLayout
    private var nextTextColor: Int = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentIndex = savedInstanceState?.getInt(KEY_CURRENT, 0) ?: 0
        setContentView(buildContentView())
        updateControls()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT, currentIndex)
    }

    /** Adds a slide at the end. The first slide added (or the one being restored) is shown at once. */
    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        if (slides.size - 1 == currentIndex) {
            showSlide(currentIndex)
        }
        updateControls()
    }

    fun setTransformer(appIntroTransformer: AppIntroPageTransformerType) {
        transformer = appIntroTransformer
    }

    fun setIndicatorColor(@ColorInt selectedIndicatorColor: Int, @ColorInt unselectedIndicatorColor: Int) {
        this.selectedIndicatorColor = selectedIndicatorColor
        this.unselectedIndicatorColor = unselectedIndicatorColor
        updateControls()
    }

    /** Text colour of the button while it reads 完成. */
    fun setColorDoneText(@ColorInt colorDoneText: Int) {
        doneTextColor = colorDoneText
        updateControls()
    }

    fun showSeparator(showSeparator: Boolean) {
        separatorShown = showSeparator
        updateControls()
    }

    /** The stand-in offers no skip button, which the app turns off. */
    fun setSkipButtonEnabled(enabled: Boolean) {
    }

    /** Called by 完成 on the last slide. */
    open fun onDonePressed(currentFragment: Fragment?) {}

    private fun currentSlide(): Fragment? =
        supportFragmentManager.findFragmentById(CONTAINER_ID) ?: slides.getOrNull(currentIndex)

    private fun showSlide(index: Int) {
        currentIndex = index
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(CONTAINER_ID, slides[index])
            .commitNowAllowingStateLoss()
        updateControls()
    }

    private fun onNextClicked() {
        if (currentIndex < slides.size - 1) {
            showSlide(currentIndex + 1)
        } else {
            onDonePressed(currentSlide())
        }
    }

    private fun buildContentView(): View {
        val context = this
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val container = FrameLayout(context).apply { id = CONTAINER_ID }
        root.addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

        separator = View(context).apply { setBackgroundColor(Color.LTGRAY) }
        root.addView(separator, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1)))

        val bottomBar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        indicator = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        nextButton = Button(context).apply {
            id = NEXT_BUTTON_ID
            text = TEXT_NEXT
            setOnClickListener { onNextClicked() }
        }
        nextTextColor = nextButton.currentTextColor
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomBar.addView(indicator, LinearLayout.LayoutParams(0, wrap, 1f))
        bottomBar.addView(nextButton, LinearLayout.LayoutParams(wrap, wrap))
        root.addView(bottomBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56)))
        return root
    }

    /** Brings the buttons, separator and indicator in line with the settings and the current slide. */
    private fun updateControls() {
        if (!::nextButton.isInitialized) return
        val last = currentIndex >= slides.size - 1
        nextButton.text = if (last) TEXT_DONE else TEXT_NEXT
        nextButton.setTextColor(if (last) doneTextColor ?: nextTextColor else nextTextColor)
        separator.visibility = if (separatorShown) View.VISIBLE else View.GONE

        indicator.removeAllViews()
        for (i in slides.indices) {
            indicator.addView(TextView(this).apply {
                text = "●"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                setPadding(dp(3), 0, dp(3), 0)
                setTextColor(if (i == currentIndex) selectedIndicatorColor else unselectedIndicatorColor)
            })
        }
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
