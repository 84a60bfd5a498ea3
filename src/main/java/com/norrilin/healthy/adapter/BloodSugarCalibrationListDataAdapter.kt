/*
 * Lists blood sugar calibration records in a RecyclerView, one row per element of data, showing
 * the calibration time, the fasting, one-hour and two-hour readings and a delete button.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder resets and then refills every
 * text view on each bind. Because of that reset, a reused row never keeps text from an earlier
 * item. Delete taps go to itemDeleteListener with the item and its bind position. The adapter
 * never removes anything from the mutable data itself.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.norrilin.healthy.R
import com.norrilin.healthy.model.BloodSugarCalibrationItem
import com.norrilin.healthy.utils.DateTimeUtils

class BloodSugarCalibrationListDataAdapter(
    var data: MutableList<BloodSugarCalibrationItem>,
) : RecyclerView.Adapter<BloodSugarCalibrationListDataAdapter.ViewHolder>() {

    /**
     * Set by the owner to handle delete taps. While it is null, taps do nothing.
     */
    var itemDeleteListener: ((BloodSugarCalibrationItem, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate((R.layout.item_blood_sugar_calibration_record), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows data, but adding to or removing from data shows up only after the
        // adapter is notified.
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        val morningFastingTime = itemData.morningFastingTime
        val morningBloodSugar = itemData.morningBloodSugar
        val oneHourAfterMeals = itemData.oneHourAfterMeals
        val oneHourBloodSugar = itemData.oneHourBloodSugar
        val twoHoursAfterMeals = itemData.twoHoursAfterMeals
        val twoHoursBloodSugar = itemData.twoHourBloodSugar
        val createTime = itemData.createTime
        // The date text is written only for a non-null createTime, which must match "yyyy-MM-dd
        // HH:mm:ss". With null, the date text is cleared.
        if (createTime != null) {
            // The date is built as the calibrate_time label, then a space, then the parsed time
            // formatted by DateTimeUtils.dateFormat.
            holder.tvDate.text = holder.tvDate.context.getString(R.string.calibrate_time) +
                    " ${
                        DateTimeUtils.dateFormat(
                            holder.tvDate.context,
                            TimeUtils.string2Millis(
                                createTime,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                    }"
        } else {
            holder.tvDate.text = ""
        }
        // Each reading is set only when present. A null reading leaves that TextView empty.
        holder.tvMorning.text = ""
        // The reset just above matters because holders are reused. Without it, a null reading
        // would still show the value of the item bound before. A present reading is turned into
        // text with toString and placed into the resource string.
        morningBloodSugar?.let {
            holder.tvMorning.text = holder.tvMorning.context.getString(
                R.string.morning_fasting_blood_sugar_value,
                it.toString()
            )
        }
        holder.tv1Hour.text = ""
        // The one-hour reading follows the same reset-then-fill steps.
        oneHourBloodSugar?.let {
            holder.tv1Hour.text = holder.tv1Hour.context.getString(
                R.string.str_1_hour_after_meal_blood_sugar_value,
                it.toString()
            )
        }
        holder.tv2Hour.text = ""
        // The two-hour reading follows the same reset-then-fill steps.
        twoHoursBloodSugar?.let {
            holder.tv2Hour.text = holder.tv2Hour.context.getString(
                R.string.str_2_hour_after_meal_blood_sugar_value,
                it.toString()
            )
        }
        // The listener is set again on every bind, so the closure holds the current item and
        // position.
        holder.tvDelete.setOnClickListener {
            itemDeleteListener?.invoke(itemData, position)
        }
    }

    /**
     * Each view is looked up once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        val tvMorning: TextView = itemView.findViewById(R.id.tv_morning_fasting_blood_sugar)
        val tv1Hour: TextView = itemView.findViewById(R.id.tv_1_hour_after_meal_blood_sugar)
        val tv2Hour: TextView = itemView.findViewById(R.id.tv_2_hour_after_meal_blood_sugar)
        val tvDelete: TextView = itemView.findViewById(R.id.tv_delete)
    }
}
