/*
 * Shows a full-screen bottom popup listing five fixed relation choices in a single-select list,
 * and reports the chosen one when the confirm text is tapped. The current choice lives in a
 * companion field, not in the instance. buildPopup must run first to seed it; init reads it to
 * mark the starting row, row clicks overwrite it, and onClick hands it to the listener. When
 * created from a ComponentActivity, the popup watches that activity's lifecycle and dismisses
 * itself on destroy.
 */
package com.norrilin.healthy.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.RoleRelationAdapter
import com.norrilin.healthy.model.RoleRelation

class ChooseRelationPopup(context: Context) : PopupWindow(),
    LifecycleEventObserver, View.OnClickListener {
    private var onClickListener: OnClickListener? = null
    /**
     * Fixed options with ids 0 to 4, whose labels come from string resources.
     */
    private val list: List<RoleRelation>
    private val adapter: MultiTypeAdapter

    init {
        val parents = context.resources.getString(R.string.relation_parents)
        val friend = context.resources.getString(R.string.relation_friend)
        val spouse = context.resources.getString(R.string.relation_spouse)
        val child = context.resources.getString(R.string.relation_child)
        val family = context.resources.getString(R.string.relation_family)
        list = listOf(
            RoleRelation(0, parents),
            RoleRelation(1, friend),
            RoleRelation(2, spouse),
            RoleRelation(3, child),
            RoleRelation(4, family),
        )
        adapter = MultiTypeAdapter()
        // Only a ComponentActivity supplies a lifecycle here. With any other context, nothing
        // dismisses the popup when its host is destroyed.
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_choose_relation_popup, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        // The root view fills the screen, so a tap on any part of it that no child handles
        // dismisses the popup without calling the listener.
        contentView.setOnClickListener {
            dismiss()
        }
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener(this)
        val rvRelation = contentView.findViewById<RecyclerView>(R.id.rv_relation)
        rvRelation.layoutManager = LinearLayoutManager(context)
        val itemBinder = RoleRelationAdapter()
        adapter.register(RoleRelation::class.java, itemBinder)
        rvRelation.adapter = adapter
        adapter.items = list
        // Reads the companion value set by buildPopup. Constructing the popup before any
        // buildPopup call throws, because the lateinit field is still unset.
        itemBinder.setCurItem(mCurRelation)
        itemBinder.setOnItemClickListener(object : RoleRelationAdapter.OnItemClickListener {
            override fun onItemClick(item: RoleRelation) {
                // Stored in the companion, so the choice outlives this popup until the next
                // buildPopup call replaces it.
                mCurRelation = item
                itemBinder.setCurItem(mCurRelation)
                // Rebinds every row so that both the old and the new selection redraw.
                adapter.notifyDataSetChanged()
            }
        })
        adapter.notifyDataSetChanged()
    }

    fun show() {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (this.isShowing) {
                    dismiss()
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                // Dismisses before notifying, so the listener runs with the popup already closed.
                dismiss()
                onClickListener?.onConfirmClick(mCurRelation)
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(curItem: RoleRelation)
    }

    companion object {
        private lateinit var mCurRelation: RoleRelation

        fun buildPopup(context: Context, curItem: RoleRelation?): ChooseRelationPopup {
            // A null curItem falls back to a new parents entry with id 0, matching the first row
            // of the list.
            mCurRelation = if (curItem != null) {
                curItem
            } else {
                val parents = context.resources.getString(R.string.relation_parents)
                RoleRelation(0, parents)
            }
            return ChooseRelationPopup(context)
        }
    }

}
