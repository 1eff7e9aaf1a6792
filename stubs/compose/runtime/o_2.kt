// Stand-in for Compose's composer implementation under a made-up package (the media pages' list items cast to it to
// skip): the same minified composer as e0.o_2.
package compose.runtime

typealias o_2 = e0.o_2
