// Stand-in for a Kotlin function type under a minified name: the media state's item-click callback, (Any?) -> Unit.
package F9

interface ItemClickHandler : (Any?) -> Unit
