// Stand-in for Compose's AndroidContentType (androidx.compose.ui.autofill; private to its file there, and its
// ContentType is sealed): a content type given by its autofill hints ([b]).
package autofill

class AndroidContentType(@JvmField val b: Set<String>)
