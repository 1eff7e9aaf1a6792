// Stand-in for the image loader's buffer helper: hands on to com.bumptech.glide.util.ByteBufferUtil.toFile.
package app.io

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object BufferFiles {
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File?) = ByteBufferUtil.toFile(buffer, file!!)
}
