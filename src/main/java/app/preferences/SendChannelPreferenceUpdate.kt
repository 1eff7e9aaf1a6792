/*
 * Saves an enabled SMS preference, with no delivery schedule, for the notification service
 * matching the given type. The save goes through the use case exposed by ContactInfoViewModel, and
 * exceptions reach the caller.
 */
package app.preferences

import models.NotificationChannel
import models.NotificationPreference
import models.NotificationService

class SendChannelPreferenceUpdate(private val viewModel: ContactInfoViewModel, private val channel: NotificationsType){
    suspend fun execute(){
        // The when is exhaustive, so adding a NotificationsType value requires a branch here.
        val notificationType = when(channel){
            NotificationsType.MESSAGES -> NotificationService.MESSAGES
            NotificationsType.ANNOUNCEMENTS -> NotificationService.ANNOUNCEMENTS
        }
        val deliveryChannel = NotificationChannel.SMS

        viewModel.saveNotificationsPreferencesUseCase.execute(NotificationPreference(notificationType,deliveryChannel,true,null))
    }
}
