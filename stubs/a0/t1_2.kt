// Stand-in for Compose Material 3's IconButtonColors under its minified name (the real class: container, content,
// disabled container and disabled content colours).
package a0

typealias t1_2 = androidx.compose.material3.IconButtonColors
