/*
 * Builds the message composer area by inflating its layout, connecting a document list and an
 * image list to their adapters, and handing the input layout and both lists to a PickerController.
 * Callers push new attachment lists through setDocuments and setImages. Each call refreshes the
 * matching list, hides the list when it is empty, then asks the controller to update its state, so
 * the controller works on the same views these methods change. Attachment clicks are passed on to
 * an optional listener.
 */
package com.branelor.chat.ui.senderbox

import picker.PickerController
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.R
import com.branelor.core.ui.customviews.CustomTextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.clicks.MultiLambda
import sender.DocumentsAdapter
import sender.ImagesAdapter
import sender.InputWatcher
import sender.SenderBoxListener
import sender.SenderBoxView
import sender.SpacingDecoration
import com.branelor.chat.ui.clicks.ViewClickHandler

class SenderCenterBox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), SenderBoxView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both adapters are built with this box as their argument. They exist before init runs, so
     * init can attach them straight away.
     */
    private val documentsAdapter = DocumentsAdapter(this)
    private val imagesAdapter = ImagesAdapter(this)
    /**
     * These views and the controller have no initializer, so Kotlin requires init to assign each
     * one before the constructor ends.
     */
    private var documentsView: RecyclerView
    private var imagesView: RecyclerView
    private var messageInput: CustomTextInputEditText
    private var pickerController: PickerController
    /**
     * Stays null until setListener or a direct assignment runs, and onAttachmentClick drops any
     * click that arrives before then.
     */
    internal var listener: SenderBoxListener? = null

    init {
        // Inflating into this layout must come first, because every findViewById below looks up
        // children it creates.
        View.inflate(context, R.layout.sender_center_box, this)
        documentsView = findViewById(R.id.documents_view)
        imagesView = findViewById(R.id.images_view)
        messageInput = findViewById(R.id.message_input)
        val inputLayout = findViewById<TextInputLayout>(R.id.input_layout)
        val attachmentButton = findViewById<ImageButton>(R.id.attachment_button)

        imagesView.i(SpacingDecoration())
        imagesView.adapter = imagesAdapter
        documentsView.adapter = documentsAdapter

        attachmentButton.setOnClickListener(ViewClickHandler(this, 29))
        val controllerListener = MultiLambda(this, 12)
        // The controller receives the same input layout and list views that setDocuments and
        // setImages later change.
        val controller = PickerController()
        controller.textInputLayout = inputLayout
        controller.documentsView = documentsView
        controller.imagesView = imagesView
        controller.listener = controllerListener
        inputLayout.setEndIconContentDescription(inputLayout.context.getString(R.string.add_attachment))
        inputLayout.addOnEditTextAttachedListener(InputWatcher(controller))
        inputLayout.setEndIconOnClickListener(ViewClickHandler(controller, 28))
        // Kept so setDocuments and setImages can call updateState after each list change.
        pickerController = controller
    }


    override fun onAttachmentClick(attachment: AttachmentUI) {
        listener?.onAttachmentClick(attachment)
    }

    fun setDocuments(documents: List<AttachmentUI>) {
        documentsAdapter.t(documents)
        // An empty list gives GONE, so the documents row takes no space; for example,
        // setDocuments(emptyList()) hides the view.
        val visibility = if (documents.isEmpty()) GONE else VISIBLE
        documentsView.visibility = visibility
        documentsView.m0(documentsAdapter.a())
        // Runs after the visibility change, so the controller updates with the list already shown
        // or hidden.
        pickerController.updateState()
    }

    fun setImages(images: List<AttachmentUI>) {
        imagesAdapter.t(images)
        val visibility = if (images.isEmpty()) GONE else VISIBLE
        imagesView.visibility = visibility
        imagesView.m0(imagesAdapter.a())
        pickerController.updateState()
    }

    fun setListener(l: SenderBoxListener) {
        listener = l
    }
}
