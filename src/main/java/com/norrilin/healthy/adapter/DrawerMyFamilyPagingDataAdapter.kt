/*
 * Shows a paged list of family members for a drawer. Each row has a circular avatar loaded through
 * Coil, the nickname, a master-account tag and optional gender, age, height and weight tags. Rows
 * are matched across page updates by userId. A tag is hidden when its value is null or zero, so
 * recycled rows never show stale tags. Taps are passed to itemClickListener with the member and
 * the position it was bound at.
 */
package com.norrilin.healthy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemMyFamilyDrawerBinding
import com.norrilin.healthy.model.MyFamilyItem
import com.norrilin.healthy.utils.CommonUtils

class DrawerMyFamilyPagingDataAdapter : PagingDataAdapter<MyFamilyItem, RecyclerView.ViewHolder>(DIFF_ITEM_CALLBACK) {

    companion object {

        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<MyFamilyItem>() {

            override fun areItemsTheSame(oldItem: MyFamilyItem, newItem: MyFamilyItem): Boolean {
                // A member keeps its row across updates as long as its userId stays the same, even
                // if other fields change.
                return oldItem.userId == newItem.userId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: MyFamilyItem, newItem: MyFamilyItem): Boolean {
                // Content changes are detected with MyFamilyItem's own equals, and a difference
                // triggers a re-bind.
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemMyFamilyDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyFamilyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is a placeholder that is not loaded yet, and it is skipped.
        val item = getItem(position)
        item?.let {
            val viewHolder = holder as MyFamilyViewHolder
            val sex = item.sex
            val age = item.age
            val height = item.height
            val weight = item.weight
            // A request is made for every row, so a missing avatar shows the default. The gray
            // default avatar serves as both placeholder and error image, cropped to a circle.
            item.avatar.let { avatar ->
                viewHolder.dataBindingUtil.ivAvatar.let {
                    // Coil's shared loader for the application is used, and the request runs
                    // asynchronously into the avatar ImageView.
                    val imageLoader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(avatar)
                        .target(it)
                        .apply {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                            error(R.mipmap.icon_default_avatar_gray)
                        }
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            item.nickname.let { nickname ->
                viewHolder.dataBindingUtil.tvUsername.text = nickname
            }
            // The tag is shown only for the master account. It is hidden otherwise, so recycled
            // rows don't keep it.
            viewHolder.dataBindingUtil.tvTag.visibility =
                if (item.masterAccount) View.VISIBLE else View.GONE
            // A sex of 1 shows male and any other positive value shows female. Null, zero or a
            // negative value hides the tag.
            if (sex != null && sex > 0) {
                viewHolder.dataBindingUtil.tvGender.visibility = View.VISIBLE
                viewHolder.dataBindingUtil.tvGender.text =
                    if (sex == 1) viewHolder.dataBindingUtil.tvGender.context.getString(
                        R.string.male
                    ) else viewHolder.dataBindingUtil.tvGender.context.getString(
                        R.string.female
                    )
            } else {
                viewHolder.dataBindingUtil.tvGender.visibility = View.GONE
            }
            // Null or zero hides the age tag. The value is formatted into the tag_age string.
            if (age != null && age != 0) {
                viewHolder.dataBindingUtil.tvAge.visibility = View.VISIBLE
                viewHolder.dataBindingUtil.tvAge.text =
                    viewHolder.dataBindingUtil.tvAge.context.getString(R.string.tag_age, age)
            } else {
                viewHolder.dataBindingUtil.tvAge.visibility = View.GONE
            }
            // Heights of null or exactly 0f hide the tag. Other values pass through
            // CommonUtils.formatHeight before being placed into tag_height. Weight below follows
            // the same rule.
            if (height != null && height != 0f) {
                viewHolder.dataBindingUtil.tvHeight.visibility = View.VISIBLE
                viewHolder.dataBindingUtil.tvHeight.text =
                    viewHolder.dataBindingUtil.tvHeight.context.getString(
                        R.string.tag_height,
                        CommonUtils.formatHeight(height)
                    )
            } else {
                viewHolder.dataBindingUtil.tvHeight.visibility = View.GONE
            }
            if (weight != null && weight != 0f) {
                viewHolder.dataBindingUtil.tvWeight.visibility = View.VISIBLE
                viewHolder.dataBindingUtil.tvWeight.text =
                    viewHolder.dataBindingUtil.tvWeight.context.getString(
                        R.string.tag_weight,
                        CommonUtils.formatWeight(weight)
                    )
            } else {
                viewHolder.dataBindingUtil.tvWeight.visibility = View.GONE
            }
            viewHolder.dataBindingUtil.llItem.setOnClickListener {
                // The item and position come from this bind, not from the row's current adapter
                // position.
                itemClickListener?.invoke(item, position)
            }
        }
    }

    /**
     * Optional tap callback. While it is null, taps do nothing.
     */
    var itemClickListener: ((item: MyFamilyItem, position: Int) -> Unit)? = null

    class MyFamilyViewHolder(
        var dataBindingUtil: ItemMyFamilyDrawerBinding
    ) :
        RecyclerView.ViewHolder(dataBindingUtil.root)

}
