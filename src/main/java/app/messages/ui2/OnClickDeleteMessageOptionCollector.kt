/*
 * Casts each value to OnClickDeleteMessageOption and hands it, with host's emit, to the updater
 * while holding host's mutex.
 */
package app.messages.ui2

import app.viewmodel.state.ViewStateUpdater

class OnClickDeleteMessageOptionCollector(private val host:GlobalMessageActionsViewModel,private val handlerArg:ViewStateUpdater):suspend (Any?) -> Unit{
    override suspend fun invoke(value:Any?){
        val mutex=host.mutex
        mutex.lock()
        try{
            // Any other type throws here, and finally still releases the lock.
            val event=value as OnClickDeleteMessageOption
            handlerArg.invoke(event,host::emit)
        }finally{mutex.unlock(null)}
    }
}
