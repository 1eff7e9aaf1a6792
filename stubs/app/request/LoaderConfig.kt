// Stand-in for Coil's ImageRequest under a made-up name (the request of a result, app/lifecycle/state/SessionProvider):
// holds the real one.
package app.request

import coil3.request.ImageRequest

class LoaderConfig(@JvmField val request: ImageRequest)
