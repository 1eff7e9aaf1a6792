// Stand-in for Compose's Composer interface under a made-up package (the media pages' list items take it): the same
// minified composer type as e0.k_2.
package compose.runtime

typealias k_2 = e0.k_2
