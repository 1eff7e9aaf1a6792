package app.preferences

import notifications.ChannelPreference
import notifications.DeliveryChannel
import notifications.NotificationType

class SendChannelPreferenceUpdate(private val viewModel: ContactInfoViewModel, private val channel: NotificationsType){
    suspend fun execute(){
        // This when is an expression, so each NotificationsType value must map here.
        val notificationType = when(channel){
            NotificationsType.MESSAGES -> NotificationType.MESSAGES
            NotificationsType.ANNOUNCEMENTS -> NotificationType.ANNOUNCEMENTS
        }
        // Always SMS, whatever type is passed.
        val deliveryChannel = DeliveryChannel.SMS

        viewModel.saveNotificationsPreferencesUseCase.execute(ChannelPreference(notificationType,deliveryChannel,true,null))
    }
}
