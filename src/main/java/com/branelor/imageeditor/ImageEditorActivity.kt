/*
 * Hosts the image editor. onCreate binds the layout, hands the "images" extra to viewModel.images
 * and builds the page and thumbnail adapters from that list. The lambdas on selectedIndex and
 * progressVisible move the pager and show or hide the progress view. Thumbnail taps go back
 * through setSelectedIndex, so the pager and the thumbnails meet only in the view model. The done,
 * progress and close views get ImageEditorClickListener kinds 0, 1 and 2.
 */
package com.branelor.imageeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.ui.AddMembersEvent
import app.imageeditor.ui.EditorViewHolder
import app.imageeditor.ui.ImageEditorClickListener
import app.imageeditor.ui.ImageEditorDialogListener
import app.imageeditor.ui.ThumbnailViewHolder
import binding.ActivityBinding
import com.branelor.app.R
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import if_.AppMappingUtils
import layout.AssignmentItemBinding
import thumbnail.ThumbnailBinding

/**
 * The image editor: the images of its "images" extra (their addresses) one a page, with their thumbnails below (a
 * thumbnail tapped selects its image). Done hands the images back under "images"; close asks whether to discard them.
 */
@AndroidEntryPoint
class ImageEditorActivity : Hilt_ImageEditorActivity() {
    /**
     * Null until onCreate inflates the layout, and assigned before setContentView.
     */
    @JvmField
    var binding: ActivityBinding? = null

    /**
     * Hilt_ImageEditorActivity's context-available listener sets this to AppMappingUtils(0) before
     * onCreate runs.
     */
    @JvmField
    var mappingUtils: AppMappingUtils? = null

    /**
     * The view model is scoped to the activity, so it outlives the activity being recreated on a
     * configuration change.
     */
    val viewModel: AddMembersEvent by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // A missing extra, or one that is not an ArrayList, becomes an empty list, so both
        // adapters then have zero items.
        if (viewModel.images.d() == null) {
            @Suppress("DEPRECATION")
            viewModel.images.k(intent.getSerializableExtra("images") as? ArrayList<*> ?: arrayListOf<String>())
        }
        // Each element is turned into text with toString, and both adapters get the same list, so
        // pager page i and thumbnail i show the same image.
        val images = (viewModel.images.d() as List<*>).map { it.toString() }
        binding.pager.adapter = PagesAdapter(images)
        binding.thumbnails.adapter = ThumbnailsAdapter(images)
        // The index is cast to Int, and setting currentItem moves the pager to the image that was
        // picked.
        viewModel.selectedIndex.e(this) { index -> binding.pager.currentItem = index as Int }
        // Only a true value shows the progress view; null or false hides it.
        viewModel.progressVisible.e(this) { visible -> binding.progress.isVisible = visible == true }
        binding.done.setOnClickListener(ImageEditorClickListener(this, 0))
        binding.progress.setOnClickListener(ImageEditorClickListener(this, 1))
        binding.close.setOnClickListener(ImageEditorClickListener(this, 2))
    }

    /** Asks whether to discard the images: discard closes the editor, keep editing stays on the selected image. */
    fun closeEditor() {
        AlertDialog.Builder(this)
            .setMessage(R.string.image_editor_discard)
            .setPositiveButton(R.string.image_editor_discard_confirm, ImageEditorDialogListener(this, 1))
            .setNegativeButton(R.string.image_editor_keep_editing, ImageEditorDialogListener(this, 0))
            .show()
    }

    private class PagesAdapter(private val images: List<String>) : RecyclerView.Adapter<EditorViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorViewHolder {
            val binding = AssignmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder keeps the inflated binding, so binding can reach the image view without a
            // lookup.
            return EditorViewHolder(binding.root).apply { editorBinding = binding }
        }

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: EditorViewHolder, position: Int) {
            // Glide loads the address straight into the item's root view and ties the request to
            // that view, so a recycled holder drops its earlier load.
            Glide.with(holder.editorBinding.root).load(images[position]).into(holder.editorBinding.root)
        }
    }

    /**
     * This adapter is inner, unlike PagesAdapter, because its click handler uses the activity's
     * viewModel.
     */
    private inner class ThumbnailsAdapter(private val images: List<String>) : RecyclerView.Adapter<ThumbnailViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            val binding = ThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThumbnailViewHolder(binding.root).apply { thumbnailBinding = binding }
        }

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            Glide.with(holder.thumbnailBinding.root).load(images[position]).into(holder.thumbnailBinding.root)
            // bindingAdapterPosition is read when the tap happens, not when the row is bound, so
            // the index stays correct if items shift after binding.
            holder.thumbnailBinding.root.setOnClickListener { viewModel.setSelectedIndex(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        /** A static that the decompiled listeners read before they act (its value is not used). */
        @JvmField
        val initMarker: Int = 0
    }
}
