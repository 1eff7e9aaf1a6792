// Stand-in for the object that a float property animates (the target of dynamic-animation's FloatPropertyCompat),
// under a made-up name.
package animation

open class AnimationTarget
