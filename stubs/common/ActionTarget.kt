// Stand-in for androidx.activity's PickVisualMediaRequest builder under a made-up name: createPickRequest() is the
// photo picker's request with its defaults (PickVisualMediaRequest()).
package common

import androidx.activity.result.PickVisualMediaRequest

object ActionTarget {
    @JvmStatic
    fun createPickRequest(): PickVisualMediaRequest = PickVisualMediaRequest()
}
