// Stand-in for ty0x2333 WheelPicker's BaseWheelPickerView (the library is not served here). A
// FrameLayout holding a vertical scrolling column with one row per adapter value. One row is the
// selected one (its view is marked selected and scrolled to the middle); tapping a row selects it
// and tells the WheelPickerViewListener.
package sh.tyy.wheelpicker.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

open class BaseWheelPickerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface WheelPickerViewListener {
        fun didSelectItem(picker: BaseWheelPickerView, index: Int)
    }

    /** Holds the view of one row; [onBindData] shows a value in it. */
    abstract class ViewHolder<T>(val itemView: View) {
        abstract fun onBindData(data: T)
    }

    /**
     * Supplies the rows. A subclass only creates holders; binding calls [ViewHolder.onBindData] with
     * the row's value. [setValues] replaces the values and rebuilds the rows of the attached picker.
     */
    abstract class Adapter<T, VH : ViewHolder<T>> {
        private var items: List<T> = emptyList()
        private var picker: BaseWheelPickerView? = null

        val itemCount: Int get() = items.size

        fun setValues(values: List<T>) {
            items = values.toList()
            notifyDataSetChanged()
        }

        /** [viewType] is always 0: every row is of one kind. */
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        open fun onBindViewHolder(holder: VH, position: Int) {
            holder.onBindData(items[position])
        }

        fun notifyDataSetChanged() {
            picker?.rebuildRows()
        }

        internal fun attach(picker: BaseWheelPickerView?) {
            this.picker = picker
        }

        internal fun createAndBind(parent: ViewGroup, position: Int): View {
            val holder = onCreateViewHolder(parent, 0)
            onBindViewHolder(holder, position)
            return holder.itemView
        }
    }

    private val scrollView = ScrollView(context).apply {
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var wheelAdapter: Adapter<*, *>? = null
    private var listener: WheelPickerViewListener? = null
    private var index = 0

    init {
        scrollView.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: Adapter<*, *>) {
        wheelAdapter?.attach(null)
        wheelAdapter = adapter
        adapter.attach(this)
        rebuildRows()
    }

    fun setWheelListener(listener: WheelPickerViewListener?) {
        this.listener = listener
    }

    /** Number of rows. */
    val itemCount: Int get() = wheelAdapter?.itemCount ?: 0

    /**
     * Selects row [index] (clamped to the rows there are), scrolls it to the middle, smoothly if
     * [animated], and tells the listener. Does nothing while there are no rows.
     */
    fun setSelectedIndex(index: Int, animated: Boolean) {
        val count = itemCount
        if (count == 0) return
        this.index = index.coerceIn(0, count - 1)
        markSelected()
        scrollToSelected(animated)
        listener?.didSelectItem(this, this.index)
    }

    /** The view of row [index], or null; the tests tap it to pick that row. */
    fun getItemView(index: Int): View? = column.getChildAt(index)

    private fun rebuildRows() {
        column.removeAllViews()
        val adapter = wheelAdapter ?: return
        for (position in 0 until adapter.itemCount) {
            val row = adapter.createAndBind(column, position)
            row.setOnClickListener { setSelectedIndex(position, true) }
            column.addView(row)
        }
        index = if (adapter.itemCount == 0) 0 else index.coerceIn(0, adapter.itemCount - 1)
        markSelected()
        requestLayout()
    }

    private fun markSelected() {
        for (i in 0 until column.childCount) {
            column.getChildAt(i).isSelected = i == index
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Room above the first row and below the last lets any row sit in the middle.
        val rowHeight = column.getChildAt(0)?.measuredHeight ?: 0
        val edge = ((measuredHeight - rowHeight) / 2).coerceAtLeast(0)
        if (column.paddingTop != edge || column.paddingBottom != edge) {
            column.setPadding(column.paddingLeft, edge, column.paddingRight, edge)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scrollToSelected(false)
    }

    private fun scrollToSelected(animated: Boolean) {
        val row = column.getChildAt(index) ?: return
        val y = (row.top + row.height / 2 - scrollView.height / 2).coerceAtLeast(0)
        if (animated) scrollView.smoothScrollTo(0, y) else scrollView.scrollTo(0, y)
    }
}
