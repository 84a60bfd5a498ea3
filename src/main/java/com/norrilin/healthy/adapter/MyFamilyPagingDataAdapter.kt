/*
 * Shows a paged list of family accounts, binding each MyFamilyItem to a row. Each row has an
 * avatar, a nickname, a master or sub account label, battery and signal icons and a wearing
 * indicator. Items are matched across pages by userId and rebound when their equality differs.
 * Taps reach itemClickListener with the item and the position it was bound at.
 */
package com.norrilin.healthy.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemMyFamilyBinding
import com.norrilin.healthy.model.MyFamilyItem

/**
 * 亲情账号适配器
 * @property itemClickListener Function2<MyFamilyItem, Int, Unit?>?
 */
class MyFamilyPagingDataAdapter :
    PagingDataAdapter<MyFamilyItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MyFamilyItem>() {
        /**
         * userId identifies a row, so new battery or signal values for the same user refresh that
         * row in place.
         */
        override fun areItemsTheSame(oldItem: MyFamilyItem, newItem: MyFamilyItem): Boolean {
            return oldItem.userId == newItem.userId
        }

        /**
         * Relies on MyFamilyItem equality; any field difference rebinds the row.
         */
        override fun areContentsTheSame(oldItem: MyFamilyItem, newItem: MyFamilyItem): Boolean {
            return oldItem == newItem
        }

    }) {

    var itemClickListener: ((item: MyFamilyItem, position: Int) -> Unit?)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myFamilyViewHolder = holder as MyFamilyViewHolder
        // Null marks a placeholder slot; then nothing in the holder is rebound.
        val item = getItem(position)
        item?.let {
            item.avatar.let {
                // The gray default avatar shows while loading, when loading fails and when there is no
                // avatar; the image is
                // cropped to a circle.
                myFamilyViewHolder.dataBindingUtil.ivAvatar.load(it){
                    crossfade(true)
                    placeholder(R.mipmap.icon_default_avatar_gray)
                    transformations(CircleCropTransformation())
                    error(R.mipmap.icon_default_avatar_gray)
                }
            }
            // A null nickname leaves tvUsername unchanged.
            item.nickname?.let {
                myFamilyViewHolder.dataBindingUtil.tvUsername.text = it
            }
            // masterAccount picks between the two localized account labels, read through the
            // view's context.
            myFamilyViewHolder.dataBindingUtil.tvType.text = if (item.masterAccount){
                myFamilyViewHolder.dataBindingUtil.tvType.context.getString(R.string.master_account)
            }else{
                myFamilyViewHolder.dataBindingUtil.tvType.context.getString(R.string.sub_account)
            }
            item.battery?.let {
                // The ranges overlap at their bounds and the first match wins: 25 shows the first
                // icon, 50 the second, 75 the third and 100 the fourth. Values below 0 or above
                // 100 change no icon, but the percentage text is still set.
                if (it.toInt() in 0..25) myFamilyViewHolder.dataBindingUtil.ivBattery.setImageResource(R.mipmap.icon_battery_1_azure) else if (it.toInt() in 25..50) myFamilyViewHolder.dataBindingUtil.ivBattery.setImageResource(
                    R.mipmap.icon_battery_2_azure
                ) else if (it.toInt() in 50..75) myFamilyViewHolder.dataBindingUtil.ivBattery.setImageResource(
                    R.mipmap.icon_battery_3_azure
                ) else if (it.toInt() in 75..100) myFamilyViewHolder.dataBindingUtil.ivBattery.setImageResource(
                    R.mipmap.icon_battery_4_azure
                )
                // The text uses the raw battery value, not the toInt result used to pick the icon.
                myFamilyViewHolder.dataBindingUtil.tvBattery.text = "${item.battery}%"
            }
            item.signal?.let {
                // Signal levels 1 to 4 each map to one icon; any other value leaves ivSignal
                // unchanged.
                when(it.toInt()){
                    1 ->{
                        myFamilyViewHolder.dataBindingUtil.ivSignal.setImageResource(R.mipmap.icon_signal_1_azure)
                    }
                    2 ->{
                        myFamilyViewHolder.dataBindingUtil.ivSignal.setImageResource(R.mipmap.icon_signal_2_azure)
                    }
                    3 ->{
                        myFamilyViewHolder.dataBindingUtil.ivSignal.setImageResource(R.mipmap.icon_signal_3_azure)
                    }
                    4 ->{
                        myFamilyViewHolder.dataBindingUtil.ivSignal.setImageResource(R.mipmap.icon_signal_4_azure)
                    }
                }
            }
            // The heart is azure when wearsWatch is true and gray otherwise, and it is placed to
            // the left of the text at its own size.
            val drawable: Drawable? = myFamilyViewHolder.dataBindingUtil.tvStateWear.context.getDrawable(if (item.wearsWatch) R.mipmap.icon_heart_azure else R.mipmap.icon_heart_gray)
            myFamilyViewHolder.dataBindingUtil.tvStateWear.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            // setCompoundDrawablePadding takes pixels, so this gap is 5 px whatever the screen
            // density.
            myFamilyViewHolder.dataBindingUtil.tvStateWear.compoundDrawablePadding = 5
            if (item.wearsWatch){
                myFamilyViewHolder.dataBindingUtil.tvStateWear.visibility = View.VISIBLE
                myFamilyViewHolder.dataBindingUtil.tvStateWear.text = myFamilyViewHolder.dataBindingUtil.tvStateWear.context.getString(R.string.wearing)
            }else{
                myFamilyViewHolder.dataBindingUtil.tvStateWear.visibility = View.GONE
                myFamilyViewHolder.dataBindingUtil.tvStateWear.text = myFamilyViewHolder.dataBindingUtil.tvStateWear.context.getString(R.string.not_wearing)
            }
            myFamilyViewHolder.dataBindingUtil.llItem.setOnClickListener {
                // position is the one captured at bind time, not looked up at tap time.
                itemClickListener?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the data-binding row without attaching it to the parent, which RecyclerView
        // requires for item views.
        val binding = ItemMyFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyFamilyViewHolder(binding)
    }

    class MyFamilyViewHolder(var dataBindingUtil: ItemMyFamilyBinding) : RecyclerView.ViewHolder(dataBindingUtil.root)
}
