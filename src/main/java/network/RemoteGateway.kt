package network

/** A remote gateway, the delegate of app.bridge.TaggedDelegate with tag 21. */
open class RemoteGateway
