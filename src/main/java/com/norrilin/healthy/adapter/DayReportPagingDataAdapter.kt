/*
 * Shows a paged list of daily report rows, each held as a raw JSON object. Every row gets a score
 * badge colored by band, a reformatted creation date as its title and a data-validity percentage.
 * Which JSON field supplies the score depends on the category passed to setType, and that value is
 * read on each bind. Paging reports unloaded positions as null, and such positions are left
 * unbound. Taps on a row are passed to itemClickListener with the row's JSON and its bound
 * position.
 */
package com.norrilin.healthy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemReportDateDayBinding

class DayReportPagingDataAdapter : PagingDataAdapter<JsonObject, RecyclerView.ViewHolder>(DIFF_ITEM_CALLBACK) {

    /**
     * Selects the score field read in onBindViewHolder. Null or any unlisted value makes rows show
     * reportSumScore. Setting it does not re-bind rows already on screen, so only rows bound
     * afterwards show the new category.
     */
    private var mType: String? = null

    fun setType(type: String?) {
        mType = type
    }

    companion object {

        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<JsonObject>() {

            override fun areItemsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
                // Every item must carry a numeric "id" member, because row identity is decided by
                // that member alone.
                return oldItem["id"].asLong == newItem["id"].asLong
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
                // Gson's JsonObject.equals compares members deeply, so any changed field counts as
                // changed content and the row is re-bound.
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemReportDateDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HealthyReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null means a placeholder that Paging has not loaded yet, and nothing is bound for it.
        val item = getItem(position)
        item?.let {
            val viewHolder = holder as HealthyReportViewHolder
            // isJsonNull only catches an explicit JSON null, so each of these fields must be
            // present in the object. A null validity is shown as 0%.
            val dataValidity = if (item["dataValidity"].isJsonNull) {
                0
            } else {
                item["dataValidity"].asInt
            }
            val reportSumScore = if (item["reportSumScore"].isJsonNull) {
                null
            } else {
                item["reportSumScore"].asString
            }
            val createTime = if (item["createTime"].isJsonNull) {
                null
            } else {
                item["createTime"].asString
            }
            // Categories without their own score fall back to the overall report score
            val score = when (mType) {
                "PsychologicalPressure" -> {
                    if (item["psychpressscore"].isJsonNull) {
                        null
                    } else {
                        // The float is truncated toward zero before display, so 79.6 becomes "79".
                        item["psychpressscore"].asFloat.toInt().toString()
                    }
                }

                "InsomniaRisk" -> {
                    if (item["sleepqualiscore"].isJsonNull) {
                        null
                    } else {
                        item["sleepqualiscore"].asFloat.toInt().toString()
                    }
                }

                "CardiovascularRisk" -> {
                    if (item["cardiovascularscore"].isJsonNull) {
                        null
                    } else {
                        item["cardiovascularscore"].asFloat.toInt().toString()
                    }
                }

                "LiverFunction" -> {
                    if (item["liverMultiScore"].isJsonNull) {
                        null
                    } else {
                        item["liverMultiScore"].asFloat.toInt().toString()
                    }
                }

                "KidneyFunction" -> {
                    if (item["kidneyMultiScore"].isJsonNull) {
                        null
                    } else {
                        item["kidneyMultiScore"].asFloat.toInt().toString()
                    }
                }

                "CardiacFunction" -> {
                    if (item["heartMultiScore"].isJsonNull) {
                        null
                    } else {
                        item["heartMultiScore"].asFloat.toInt().toString()
                    }
                }

                "SpleenFunction" -> {
                    if (item["bmiscore"].isJsonNull) {
                        null
                    } else {
                        item["bmiscore"].asFloat.toInt().toString()
                    }
                }

                else -> {
                    reportSumScore
                }

            }
            // The score string is parsed as a float and then truncated, so it must be numeric. For
            // example "59.9" becomes 59 and gets the disease gradient, 60 to 79 get sub-healthy,
            // and 80 or more get healthy.
            score?.let { s ->
                val s1 = s.toFloat().toInt()
                if (s1 < 60) {
                    viewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_disease_gradient)
                } else if (s1 < 80) {
                    viewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_sub_healthy_gradient)
                } else {
                    viewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_healthy_gradient)
                }
                viewHolder.binding.tvPoints.text =
                    s1.toString() + viewHolder.binding.tvPoints.context.getString(R.string.points)
            } ?: run {
                // With no score the badge shows "--" with the points suffix on the default
                // gradient, so a recycled holder keeps no earlier colour.
                viewHolder.binding.tvPoints.text =
                    "--" + viewHolder.binding.tvPoints.context.getString(R.string.points)
                viewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_default_gradient)
            }
            createTime?.let {
                // The server time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and rewritten
                // as year, month and day with the 年/月/日 characters.
                viewHolder.binding.tvTitle.text = TimeUtils.date2String(
                    TimeUtils.string2Date(
                        it,
                        "yyyy-MM-dd HH:mm:ss"
                    ), "yyyy年MM月dd日"
                )
            } ?: run {
                // The title is cleared explicitly because a recycled holder would otherwise keep
                // the previous row's date.
                viewHolder.binding.tvTitle.text = ""
            }
            // The integer is appended as-is, so a validity of 85 reads as the label followed by
            // "85%".
            viewHolder.binding.tvSubTitle.text =
                viewHolder.binding.tvSubTitle.context.getString(R.string.data_validity_value) + dataValidity + "%"
            viewHolder.binding.tvSubTitle.visibility = View.VISIBLE
            // The lambda captures the item and the position from this bind, not the row's current
            // adapter position.
            viewHolder.binding.llItem.setOnClickListener {
                itemClickListener?.invoke(item, position)
            }
        }
    }
    /**
     * Optional callback. While it is null, taps are ignored.
     */
    var itemClickListener: ((JsonObject, position: Int) -> Unit)? = null


    class HealthyReportViewHolder(
        val binding: ItemReportDateDayBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
