// Stand-in for androidx.core's AccessibilityNodeInfoCompat under a made-up package: the real class.
package accessibility

typealias NodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
