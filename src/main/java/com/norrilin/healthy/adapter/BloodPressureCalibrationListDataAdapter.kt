/*
 * Lists blood pressure calibration records in a RecyclerView, one row per element of data, showing
 * the calibration time, the systolic and diastolic values, a yes or no medication flag and a
 * delete button. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it from
 * the item at that position. A tap on delete is handed to itemDeleteListener, and the adapter
 * never changes data itself.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.norrilin.healthy.R
import com.norrilin.healthy.model.BloodPressureCalibrationItem
import com.norrilin.healthy.utils.DateTimeUtils

class BloodPressureCalibrationListDataAdapter(
    var data: List<BloodPressureCalibrationItem>,
) : RecyclerView.Adapter<BloodPressureCalibrationListDataAdapter.ViewHolder>() {

    /**
     * Set by the owner to handle delete taps. While it is null, taps do nothing. The position
     * passed is the one from the last bind.
     */
    var itemDeleteListener: ((BloodPressureCalibrationItem, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate((R.layout.item_blood_pressure_calibration_record), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows data, but changing data does not refresh the list until the
        // adapter is notified.
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        val systolic = itemData.systolic
        val diastolic = itemData.diastolic
        val createTime = itemData.creationTime
        val isDrug = itemData.isDrug

        // creationTime must match "yyyy-MM-dd HH:mm:ss". It is turned into millis, then formatted
        // by DateTimeUtils.dateFormat, and shown after the calibrate_time label and a space.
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
        holder.tvSystolic.text = holder.tvSystolic.context.getString(
            R.string.blood_pressure_systolic_value,
            systolic.toString()
        )
        holder.tvDiastolic.text = holder.tvDiastolic.context.getString(
            R.string.blood_pressure_diastolic_value,
            diastolic.toString()
        )
        // Only the exact value "1" shows yes. Every other value shows no.
        if (isDrug == "1") {
            holder.tvIsDrug.text = holder.tvIsDrug.context.getString(R.string.yes)
        } else {
            holder.tvIsDrug.text = holder.tvIsDrug.context.getString(R.string.no)
        }
        // The listener is set again on each bind, so a reused holder reports its current item.
        holder.tvDelete.setOnClickListener {
            itemDeleteListener?.invoke(itemData, position)
        }
    }

    /**
     * Each view is looked up once per holder rather than on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        val tvSystolic: TextView = itemView.findViewById(R.id.tv_systolic)
        val tvDiastolic: TextView = itemView.findViewById(R.id.tv_diastolic)
        val tvIsDrug: TextView = itemView.findViewById(R.id.tv_is_drug)
        val tvDelete: TextView = itemView.findViewById(R.id.tv_delete)
    }
}
