// Stand-in for WorkManager's WorkSpec under its minified name: the request's input data (e), as a request builder
// (gs.c_2) takes it.
package T4

import androidx.work.Data

class o_2 {
    @JvmField var e: Data = Data.EMPTY
}
