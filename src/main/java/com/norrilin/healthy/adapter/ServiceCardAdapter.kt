/*
 * Binds a list of ServiceCardItem records into cards in a RecyclerView, each card showing a title,
 * an HTML introduction, an icon loaded through Coil and a state area chosen by the item's
 * healthState. onBindViewHolder fills the text and image, then calls showBottomData to pick the
 * bottom strip background and showTopRightData to pick which top-right panel is visible. For
 * healthState 1 to 3, showTopRightData first tints the arc and value views in one state color and
 * then calls showPointsOrValue, which fills either the arc progress panel or the plain value panel
 * from isPointType and type. The adapter's only shared state is the item list, which setData
 * replaces, and the click callback, which is read only when a card is tapped.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.king.view.arcseekbar.ArcSeekBar
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemServiceCardBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ServiceCardItem

/**
 * The list is read on every getItemCount and onBindViewHolder call; assigning it directly instead
 * of through setData does not notify the RecyclerView, so the rows shown can disagree with the
 * list until the next notify.
 */
class ServiceCardAdapter (
    var list: List<ServiceCardItem>
) : RecyclerView.Adapter<ServiceCardAdapter.CardViewHolder>() {

    /**
     * Invoked with the tapped item as receiver and its adapter position as argument; while it is
     * null a tap does nothing.
     */
    var itemClickListener: (ServiceCardItem.(Int) -> Unit)? = null

    /**
     * Caches each child view from the binding once per inflated row, so binding a recycled row
     * needs no view lookups.
     */
    class CardViewHolder(itemBinding: ItemServiceCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvIntroduction: TextView = itemBinding.tvIntroduce
        val tvTitle: TextView = itemBinding.tvTitle
        val ivService: ImageView = itemBinding.ivService

        val cardContent: CardView = itemBinding.cardContent

        val relBottom: RelativeLayout = itemBinding.relBottom

        /**
         * These five state panels, plus relSeekBar and llStateWithValue below, are alternatives:
         * showTopRightData hides all seven and then makes at most one visible.
         */
        val llStateNotActivate: LinearLayout = itemBinding.llStateNotActivate
        val llStateNotBind: LinearLayout = itemBinding.llStateNotBind
        val relStateEmptyData: RelativeLayout = itemBinding.relStateEmptyData
        val llStateModeling: LinearLayout = itemBinding.llStateModeling
        val llStateGoCalibrate: LinearLayout = itemBinding.llStateGoCalibrate
        val tvStateGoCalibrate: TextView = itemBinding.tvStateGoCalibrate

        /**
         * Used when the item is a point type: the arc shows point as progress, with either its own
         * label or llSeekBarText for the number.
         */
        val arcSeekBar: ArcSeekBar = itemBinding.arcSeekBar
        /**
         * Used when the item is not a point type: tvStateValue holds the value and the two sub
         * views hold the unit, shown according to type.
         */
        val llStateWithValue: LinearLayout = itemBinding.llStateWithValue
        val tvStateValue: TextView = itemBinding.tvStateValue
        val tvStateSubValue: TextView = itemBinding.tvStateSubValue
        val tvStateSubValue2: TextView = itemBinding.tvStateSubValue2

        val relSeekBar: RelativeLayout = itemBinding.relSeekBar
        val llSeekBarText: LinearLayout = itemBinding.llSeekBarText
        val tvSeekBarValue: TextView = itemBinding.tvSeekBarValue
        val tvSeekBarValue2: TextView = itemBinding.tvSeekBarValue2
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item diffing, so each visible
     * card is rebound.
     */
    fun setData(mData: List<ServiceCardItem>) {
        list = mData
        notifyDataSetChanged()
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself; inflating with
     * true would add it to the parent twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding: ItemServiceCardBinding =
            ItemServiceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every bind resets title, introduction, icon, click listener, background and visible panel,
     * so a recycled holder takes all of these from the new item.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = list[position]
        val name: String? = item.name
        val introduction: String? = item.introduction
        val icon: String? = item.icon
        // A null name or introduction clears that view, and a null icon clears the image, so a
        // recycled holder shows nothing of the card it showed before.
        holder.tvTitle.text = name
        // Legacy HTML mode turns block tags such as paragraphs into blank-line separated text.
        holder.tvIntroduction.text = introduction?.let {
            HtmlCompat.fromHtml(introduction, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // A non-null icon is passed to Coil as request data and loaded asynchronously into
        // ivService, with crossfade on.
        icon?.let {
            val ivService = holder.ivService
            val loader = Coil.imageLoader(ivService.context)
            val request = ImageRequest.Builder(ivService.context)
                .data(icon)
                .target(ivService)
            request.crossfade(true)
            loader.enqueue(request.build())
        } ?: holder.ivService.setImageDrawable(null)

        // The lambda captures item and position at bind time, so the callback receives the values
        // from the last bind of this holder.
        holder.cardContent.setOnClickListener {
            itemClickListener?.invoke(item, position)
        }
        // showBottomData and showTopRightData both switch on the same healthState value and do not
        // depend on each other's results.
        showBottomData(holder, item)
        showTopRightData(holder, item)

    }

    /**
     * Maps healthState to the bottom strip background; states 0, 5 and 6 share the no-data shape,
     * while 1 to 4 each have their own.
     */
    private fun showBottomData(holder: CardViewHolder, item: ServiceCardItem) {
        val healthState = item.healthState
        // A value outside 0 to 6 matches no branch, so the strip keeps the background set by
        // whatever this holder last showed.
        when (healthState) {
            //无数据
            0 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_no_data)
            }
            //健康
            1 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_healthy)
            }
            //亚健康
            2 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_sub_healthy)
            }
            //疾病
            3 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_disease)
            }
            //未激活
            4 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_inactivated)
            }
            //建模中
            5 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_no_data)
            }
            //去校准
            6 -> {
                holder.relBottom.setBackgroundResource(R.drawable.shape_state_no_data)
            }
        }
    }

    /**
     * Hides every state panel first so that a recycled holder never shows two panels; then one
     * branch makes exactly one visible, or none for a healthState outside 0 to 6.
     */
    private fun showTopRightData(holder: CardViewHolder, item: ServiceCardItem) {
        val healthState = item.healthState
        //默认隐藏所有卡片
        holder.llStateNotActivate.visibility = View.GONE
        holder.llStateNotBind.visibility = View.GONE
        holder.relStateEmptyData.visibility = View.GONE
        holder.relSeekBar.visibility = View.GONE
        holder.llStateWithValue.visibility = View.GONE
        holder.llStateModeling.visibility = View.GONE
        holder.llStateGoCalibrate.visibility = View.GONE
        when (healthState) {
            //无数据
            0 -> {
                holder.relStateEmptyData.visibility = View.VISIBLE
            }
            //健康
            1 -> {
                // States 1, 2 and 3 run the same nine styling calls and differ only in the color
                // resource and the translucent circle drawable, so any change to one branch needs
                // the same change in the other two.
                holder.arcSeekBar.setProgressColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_healthy
                    )
                )
                holder.arcSeekBar.setLabelTextColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_healthy
                    )
                )
                holder.tvSeekBarValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_healthy
                    )
                )
                holder.tvSeekBarValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_healthy
                    )
                )
                // The circle background belongs to llStateWithValue, which showPointsOrValue only
                // makes visible for non-point items.
                holder.llStateWithValue.setBackgroundResource(R.drawable.circle_state_healthy_translucent15)
                holder.tvStateValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_healthy
                    )
                )
                holder.tvStateSubValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_healthy
                    )
                )
                holder.tvStateSubValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_healthy
                    )
                )
                // Colors are applied before showPointsOrValue, so whichever panel it shows is
                // already tinted for this state.
                showPointsOrValue(holder, item)
            }
            //亚健康
            2 -> {
                holder.arcSeekBar.setProgressColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_sub_health
                    )
                )
                holder.arcSeekBar.setLabelTextColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_sub_health
                    )
                )
                holder.tvSeekBarValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_sub_health
                    )
                )
                holder.tvSeekBarValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_sub_health
                    )
                )
                holder.llStateWithValue.setBackgroundResource(R.drawable.circle_state_sub_healthy_translucent15)
                holder.tvStateValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_sub_health
                    )
                )
                holder.tvStateSubValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_sub_health
                    )
                )
                holder.tvStateSubValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_sub_health
                    )
                )
                showPointsOrValue(holder, item)
            }
            //疾病
            3 -> {
                holder.arcSeekBar.setProgressColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_disease
                    )
                )
                holder.arcSeekBar.setLabelTextColor(
                    ContextCompat.getColor(
                        holder.arcSeekBar.context,
                        R.color.color_disease
                    )
                )
                holder.tvSeekBarValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_disease
                    )
                )
                holder.tvSeekBarValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_disease
                    )
                )
                holder.llStateWithValue.setBackgroundResource(R.drawable.circle_state_disease_translucent15)
                holder.tvStateValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateValue.context,
                        R.color.color_disease
                    )
                )
                holder.tvStateSubValue.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_disease
                    )
                )
                holder.tvStateSubValue2.setTextColor(
                    ContextCompat.getColor(
                        holder.tvStateSubValue.context,
                        R.color.color_disease
                    )
                )
                showPointsOrValue(holder, item)
            }
            //未激活
            4 -> {
                holder.llStateNotActivate.visibility = View.VISIBLE
            }
            //建模中
            5 -> {
                holder.llStateModeling.visibility = View.VISIBLE
            }
            //去校准
            6 -> {
                holder.llStateGoCalibrate.visibility = View.VISIBLE
                // The stored id is compared with the logged-in user's id: a missing login user or
                // a different id gives the not_calibrate text, and only a match gives
                // go_calibrate.
                val userId = MMKVHelper.getInt("current_viewing_user_id")
                // When no id is stored, tvStateGoCalibrate keeps the text it already had from the
                // layout or from an earlier bind.
                userId?.let {
                    val loginUserId = UserHelper.getUser()?.id
                    if (null == loginUserId) {
                        holder.tvStateGoCalibrate.text = holder.tvStateGoCalibrate.context.getString(R.string.not_calibrate)
                    } else if (loginUserId != userId) {
                        holder.tvStateGoCalibrate.text = holder.tvStateGoCalibrate.context.getString(R.string.not_calibrate)
                    }else{
                        holder.tvStateGoCalibrate.text = holder.tvStateGoCalibrate.context.getString(R.string.go_calibrate)
                    }
                }
            }
        }
    }

    /**
    ServiceCardItem的type
    睡眠：SleepReport
    步数：SportsPedometer
    血氧：BloodOxygenSaturation
    血压：BloodPressure
    血糖：BloodSugar
    心率：HeartRateMonitor
    体温：BodyTemperature

     isPointType：点数类型，点数显示到进度条上，非点数类型，要从value上取值显示
     point：进度
     */
    private fun showPointsOrValue(holder: CardViewHolder, item: ServiceCardItem) {
        // Called only for healthState 1 to 3, after the state colors are set; it makes exactly one
        // of relSeekBar or llStateWithValue visible.
        val isPointType: Int = item.isPointType
        val point: Int = item.point
        val value: String? = item.value
        val valueUnit: String? = item.valueUnit

        // Only the value 1 counts as a point type; 0 and any other number take the value path.
        if (isPointType == 1) {
            holder.relSeekBar.visibility = View.VISIBLE

            holder.arcSeekBar.progress = point
            // For step counts the arc label is set to a single space and the number goes into
            // llSeekBarText instead, so point 75 shows as a 75 at 24 size followed by a separate %
            // view.
            if (item.type == "SportsPedometer") {
                holder.arcSeekBar.labelText = " "
                holder.llSeekBarText.visibility = View.VISIBLE
                holder.tvSeekBarValue.text = point.toString()
                holder.tvSeekBarValue.textSize = 24F
                holder.tvSeekBarValue2.text = "%"
                holder.tvSeekBarValue2.visibility = View.VISIBLE
            } else {
                // Other point types hide llSeekBarText and draw the number as the arc's own label,
                // for example point 80 gives the label 80 at size 22.
                holder.llSeekBarText.visibility = View.GONE
                holder.arcSeekBar.labelText = point.toString()
                holder.arcSeekBar.labelTextSize = 22F
            }
        } else {
            // value and valueUnit are strings shown as they arrive; each type decides whether the
            // unit goes in tvStateSubValue, in tvStateSubValue2 or nowhere.
            holder.llStateWithValue.visibility = View.VISIBLE
            when (item.type) {
                "SleepReport" -> {

                    // Sleep values are parsed as HTML and may wrap to two lines; a null value
                    // leaves the previous text in place, since the line count and text are set
                    // only inside this block.
                    value?.let {
                        holder.tvStateValue.text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        holder.tvStateValue.maxLines = 2
                    }
                    holder.tvStateValue.textSize = 16F
                    holder.tvStateSubValue.visibility = View.GONE
                    holder.tvStateSubValue2.visibility = View.GONE
                }
                "BloodOxygenSaturation" -> {
                    // Blood oxygen and body temperature put the unit in tvStateSubValue2, while
                    // blood pressure, blood sugar and heart rate put it in tvStateSubValue.
                    holder.tvStateValue.text = value
                    holder.tvStateValue.textSize = 24F
                    holder.tvStateSubValue.visibility = View.GONE
                    holder.tvStateSubValue2.visibility = View.VISIBLE
                    holder.tvStateSubValue2.text = valueUnit?.toString()
                }
                "BloodPressure" -> {
                    holder.tvStateValue.text = value
                    holder.tvStateValue.textSize = 15F
                    holder.tvStateSubValue.text = valueUnit
                    holder.tvStateSubValue.visibility = View.VISIBLE
                    holder.tvStateSubValue2.visibility = View.GONE
                }
                "BloodSugar" -> {
                    holder.tvStateValue.text = value
                    holder.tvStateSubValue.text = valueUnit
                    holder.tvStateSubValue.visibility = View.VISIBLE
                    holder.tvStateSubValue2.visibility = View.GONE
                }
                "HeartRateMonitor" -> {
                    holder.tvStateValue.text = value
                    holder.tvStateValue.textSize = 24F
                    holder.tvStateSubValue.text = valueUnit
                    holder.tvStateSubValue.visibility = View.VISIBLE
                    holder.tvStateSubValue2.visibility = View.GONE
                }
                "BodyTemperature" -> {
                    holder.tvStateValue.text = value
                    holder.tvStateSubValue.visibility = View.GONE
                    holder.tvStateSubValue2.visibility = View.VISIBLE
                    holder.tvStateSubValue2.text = valueUnit
                }
            }
        }
    }
}
