// Stand-in for the media player's codec loudness controller context, handed to the codec adapter.
package app.codec

class ContextMap
