package clicks

import com.branelor.attachments.ui.models.AttachmentUI
import models.StreamPostUi

/**
 * A tap on one of a post's images ([kind] 1): the image's index among [images] is turned into its position among all
 * of the post's attachments, which [onClick] gets with them.
 */
class ImageClickHandler(
    private val images: List<*>,
    private val onClick: Function2<Any?, Any?, Any?>,
    private val post: StreamPostUi,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(url: Any?, index: Any?): Any? {
        val image = images[index as Int] as AttachmentUI
        onClick(post.attachments, post.attachments.indexOf(image))
        return Unit
    }
}

/** A tap on one of a post's files ([kind] 1): [onClick] gets all of the post's attachments and the file's position. */
class AttachmentClickHandler(
    private val onClick: Function2<Any?, Any?, Any?>,
    private val post: StreamPostUi,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(file: Any?, index: Any?): Any? {
        onClick(post.attachments, post.attachments.indexOf(file))
        return Unit
    }
}
