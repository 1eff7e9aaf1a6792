// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State (internal to the library, so not
// handed on): the state an operation leaves a fragment's view in.
package r2

enum class k0_2 { REMOVED, VISIBLE, GONE, INVISIBLE }
