// Stand-in for Compose foundation's RoundedCornerShape under its minified name (the real class).
package O

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
