/*
 * Row whose content fills the width while the delete button sits just past the right edge, so
 * scrolling the layout left by up to deleteBtnWidth reveals it. onInterceptTouchEvent takes over a
 * gesture once a horizontal move passes touch slop. onTouchEvent then scrolls with the finger,
 * clamped to 0..deleteBtnWidth, and on release snaps open or closed. Whether the row is open is
 * read from scrollX alone, and open() and close() both notify onStateChangeListener.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.norrilin.healthy.R
import kotlin.math.abs

/**
 * 左滑删除布局：第一个子View为内容，第二个子View为删除按钮（宽度 deleteBtnWidth），
 * 向左滑动露出删除按钮，松手时滑过一半则展开，否则收起。
 */
class SwipeDeleteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val deleteBtnWidth: Int
    /**
     * Pixels a finger may drift before a move counts as a swipe; below it, taps and clicks still
     * reach the children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    /**
     * x of the previous event: each move scrolls by the step since it, not by the distance from
     * downX.
     */
    private var lastX = 0f
    private var dragging = false

    /**
     * 展开、收起时回调
     */
    var onStateChangeListener: ((layout: SwipeDeleteLayout, open: Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeDeleteLayout)
        // When the attribute is unset, 80dp is converted to pixels, e.g. 240px at density 3.
        deleteBtnWidth = typedArray.getDimensionPixelSize(
            R.styleable.SwipeDeleteLayout_deleteBtnWidth,
            (80 * resources.displayMetrics.density).toInt()
        )
        typedArray.recycle()
    }

    /**
     * Any partial reveal counts as open, since scrollX only rests at 0 when fully closed.
     */
    val isOpen: Boolean get() = scrollX > 0

    fun open() {
        scrollTo(deleteBtnWidth, 0)
        // The listener fires on every call, even if the row was already open.
        onStateChangeListener?.invoke(this, true)
    }

    fun close() {
        scrollTo(0, 0)
        onStateChangeListener?.invoke(this, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Needs at least one child; the content's measured height becomes the row's height and the
        // button's.
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        // Takes the offered width whatever the spec mode, so the row always spans it.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = content.measuredHeight
        if (childCount > 1) {
            getChildAt(1).measure(
                MeasureSpec.makeMeasureSpec(deleteBtnWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        getChildAt(0).layout(0, 0, width, b - t)
        if (childCount > 1) {
            // Laid out outside the visible area; only a scroll of the layout brings it into view.
            getChildAt(1).layout(width, 0, width + deleteBtnWidth, b - t)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Only x distance counts, so a vertical scroll never sets dragging and stays with
                // the parent.
                if (abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    // Keeps a scrolling parent such as a list from taking the rest of the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // True from here on routes the following events to this view's onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                // Claiming DOWN keeps later events coming when no child consumed it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left gives a positive dx that opens further: lastX 300, x 280
                // gives dx 20.
                val dx = (lastX - event.x).toInt()
                // With deleteBtnWidth 240, scrollX 230 plus dx 20 gives 250, which is clamped to
                // 240.
                scrollTo((scrollX + dx).coerceIn(0, deleteBtnWidth), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Snaps by half the button width: with 240, scrollX 121 opens and 120 closes.
                if (scrollX > deleteBtnWidth / 2) open() else close()
            }
        }
        return true
    }
}
