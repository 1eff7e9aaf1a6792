/*
 * Runs one of three use cases on the owner's events and reports the outcome through the collector.
 */
package app.messages.ui2

import app.common.result.ActionTarget
import app.messages.mapper.getMemberIds
import app.messages.mapper.toMemberList

// kind selects the handled event: 0 loads members, 1 reports a message, otherwise removes a report
class ThreadEventCollector(private val owner:GlobalMessageActionsViewModel,private val kind:Int):suspend (Any?, Function1<Any?, Unit>) -> Unit{
    override suspend fun invoke(input: Any?, collector: Function1<Any?, Unit>) {
        when (kind) {
            0 -> {
                val event=input as OnLoadMembers
                // When members are disabled, nothing is fetched and no state is emitted.
                if(!owner.state.value.isMembersEnabled)return
                val memberIds=getMemberIds(event.members)
                val result=owner.getNotificationSchedulesUseCase.execute(memberIds)
                // The result's data, or null, is cast to a list and mapped into members on a copy
                // of the current state.
                val list=ActionTarget.dataOrNull(result)as List<*>?
                val newState = owner.state.value.copy(members = toMemberList(list))
                collector(newState)
            }
            1 -> {
                val event=input as OnReportMessage
                val result=owner.reportMessageUseCase.execute(event.messageId,event.channelId,event.reportType,event.reason,event.comment)
                // The result goes to handleResult with a MessageStateUpdate bound to collector and
                // owner, plus a NoOpSuspendLambda.
                ActionTarget.handleResult(result,MessageStateUpdate(collector,owner,null),NoOpSuspendLambda(1,null))
            }
            else -> {
                val event=input as OnRemoveMessageReport
                val result=owner.removeMessageReportUseCase.execute(event.reportId)
                // Same flow as reporting, but with ErrorStateUpdate and ErrorStateLambda as the
                // handlers.
                ActionTarget.handleResult(result,ErrorStateUpdate(collector,owner,null),ErrorStateLambda(1,null))
            }
        }
    }
}
