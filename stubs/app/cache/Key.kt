// Stand-in for the image loader's cache key (com.bumptech.glide.load.Key), which app.subscriptions.SharedHelper's
// bitmap store takes.
package app.cache

class Key(val id: String)
