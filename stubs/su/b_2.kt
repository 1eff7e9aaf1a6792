// Stand-in for kotlinx.collections.immutable's persistent list under its minified name: the snapshot of the
// marked ids that the streams page's delayed refresh hands to the mark-as-seen work.
package su

import kotlinx.collections.immutable.PersistentList

class b_2(private val list: PersistentList<Int>) : PersistentList<Int> by list
