// Stand-in for Compose foundation's MutableInteractionSource under its minified name (the real interface).
package E

typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
