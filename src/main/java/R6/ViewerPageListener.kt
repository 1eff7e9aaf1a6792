package R6

import Bb.AttachmentViewerBinding
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.branelor.attachments.AttachmentViewerFragment

/**
 * The attachment viewer's page changes: the page picked becomes the view model's position and current attachment,
 * and the previous/next buttons show as the viewer shows them at its start (none before the first page, none after
 * the last).
 */
class ViewerPageListener(
    private val fragment: AttachmentViewerFragment,
    private val binding: AttachmentViewerBinding,
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        viewModel.position.value = position
        viewModel.currentAttachment.m(viewModel.attachments[position])
        binding.previousAttachmentButton.isVisible = viewModel.attachments.isNotEmpty() && position != 0
        binding.nextAttachmentButton.isVisible =
            viewModel.attachments.isNotEmpty() && position != viewModel.attachments.size - 1
    }
}
