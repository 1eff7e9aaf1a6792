package com.branelor.gallery

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryActivityArgs
import com.branelor.app.R
import com.bumptech.glide.Glide

/**
 * The full-screen gallery: the images of its arguments ([GalleryActivityArgs]: the images' addresses and the one to
 * open at), one a page, and a close button.
 */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        val args = GalleryActivityArgs.fromBundle(intent.extras ?: Bundle())
        val images = args.images.orEmpty().toList()
        val pager = requireViewById<ViewPager2>(R.id.gallery_pager)
        pager.adapter = ImagesAdapter(images)
        pager.setCurrentItem(args.position, false)
        // The first commit's close listener is ViewClickHandler's case 0 (finish), which is not in the build yet.
        requireViewById<ImageView>(R.id.gallery_close)
            .setOnClickListener { finish() }
    }

    private class ImagesAdapter(private val images: List<String>) : RecyclerView.Adapter<ImagesAdapter.Holder>() {
        class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            })

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            Glide.with(holder.image).load(images[position]).into(holder.image)
        }
    }
}
