// Stand-in for Coil's SizeResolver.ORIGINAL under a made-up name (dispatch/Handler2's default instance): the resolver
// that gives the original size at once.
package dispatch

class HandlerDefaults : Handler2 {
    override fun handle(continuation: Os.c_2<*>?): Any = Config2.DEFAULT
}
