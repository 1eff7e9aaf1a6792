// Stand-in for the state of Stream's audio player (Stream's chat SDK is not served), under a made-up name.
package audio

enum class PlayerState { IDLE, PLAYING, PAUSE }
