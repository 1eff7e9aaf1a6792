// Stand-in for Coil's Image under a made-up name (the image of a result, app/lifecycle/state/SessionProvider): holds
// the real one.
package app.lifecycle.state

import coil3.Image

class SessionState(@JvmField val image: Image)
