// Stand-in for Glide's ModelLoader under a made-up name (the project calls none of its members).
package loading

interface Loader
