/*
 * Supplies full-screen, center-cropped image pages to a banner carousel, choosing each picture by
 * position rather than by the bound string. Pages 0 and 1 ignore taps, while page 2 forwards taps
 * to the listener stored by setOnClickListener. The click lambda reads that field only when
 * tapped, so the listener may be set before or after binding.
 */
package com.norrilin.healthy.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.youth.banner.adapter.BannerAdapter

class GuidePageAdapter(mData: MutableList<String>?) : BannerAdapter<String, GuidePageAdapter.BannerViewHolder>(mData) {

    private var onClickListener: OnClickListener? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return BannerViewHolder(imageView)
    }

    /**
     * The data string is never used, and any position other than 0, 1 or 2 leaves the holder
     * untouched.
     */
    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        when (position) {
            0 -> {
                holder?.imageView?.setImageResource(R.mipmap.bg_guide_1)
                // Resets clickability in case this holder earlier showed page 2 and was made
                // clickable there.
                holder?.imageView?.isClickable = false
            }

            1 -> {
                holder?.imageView?.setImageResource(R.mipmap.bg_guide_2)
                holder?.imageView?.isClickable = false
            }

            2 -> {
                // Only the last guide page reacts to clicks
                holder?.imageView?.setImageResource(R.mipmap.bg_guide_3)
                holder?.imageView?.isClickable = true
                holder?.imageView?.setOnClickListener {
                    onClickListener?.onItemClick()
                }
            }
        }
    }

    /**
     * Passing null makes later taps on page 2 reach no one, even for pages already bound.
     */
    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    class BannerViewHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        var imageView: ImageView = imageView
    }

    interface OnClickListener {
        fun onItemClick()
    }
}
