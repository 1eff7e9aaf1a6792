// Stand-in for a lookup of an entry by its name, which app.subscriptions.SharedHelper implements.
package app.encoding

import app.keys.KeyedEntry

interface Encoder {
    fun forName(name: String?): KeyedEntry?
}
