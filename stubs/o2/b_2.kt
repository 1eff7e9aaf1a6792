// Stand-in for the input connection that emoji2's span-aware delete works on (android.view.inputmethod.InputConnection),
// under its minified name: a type alias for the real one.
package o2

typealias b_2 = android.view.inputmethod.InputConnection
