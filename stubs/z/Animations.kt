// Stand-ins for Compose animation-core's float animation specs under their minified names (the real types): C_2 is
// FloatAnimationSpec, D_2 FloatSpringSpec (damping ratio, stiffness, visibility threshold).
package z

typealias C_2 = androidx.compose.animation.core.FloatAnimationSpec

typealias D_2 = androidx.compose.animation.core.FloatSpringSpec
