/*
 * Turns a list of image URLs into full-size banner pages, creating a plain ImageView for each page
 * and loading its URL into it with Coil.
 */
package com.norrilin.healthy.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.youth.banner.adapter.BannerAdapter

/**
 * 图片轮播图适配器
 */
class ImageBannerAdapter(mData: List<String>) :
    BannerAdapter<String, ImageBannerAdapter.BannerViewHolder>(mData) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        holder?.apply {
            this.imageView?.let {
                var imageUrl = data

                it.load(imageUrl) {
                    // Corners are rounded with a radius of 10 pixels, and crossfade fades the
                    // image in once it has loaded.
                    transformations(RoundedCornersTransformation(10f))
                    crossfade(true)
                }
            }
        }


    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
