/*
 * Exposes feature flags as delegated read-only properties, each bound to a string key. Remote
 * flags come from the remote source through remoteFlag, and local flags come from the local store
 * through localFlag. The chat participant limit instead uses LocalFlagDelegate built from the
 * store's getInt and setFlag, with -1 as its default.
 */
package app.flow.suspend

import featureflags.localFlags
import featureflags.remoteFlags
import flagdelegate.LocalFlagDelegate
import localflags.LocalFlagsStore
import remoteflags.RemoteFlagsSource

/**
 * mLocal is only a constructor parameter, used while the delegates are built; mRemote is also kept
 * as a private field.
 */
class RoomsFeatureFlags(
    mLocal: LocalFlagsStore,
    private val mRemote: RemoteFlagsSource
) {

    val isRoomsMessagesSeenReceiptsEnabled by mRemote.remoteFlags().remoteFlag("rooms-messages-seen-receipts")

    /**
     * The key differs from the property name, so renaming the property does not change which flag
     * is read.
     */
    val isRoomsBehaviorReplyNotesEnabled by mRemote.remoteFlags().remoteFlag("rooms-behavior-notes-as-messages")

    /**
     * Here the key says "vue" while the property says "Nav"; the key alone decides which flag is
     * read.
     */
    val isRoomsMaterialsNavEnabled by mRemote.remoteFlags().remoteFlag("rooms-materials-vue")

    // Local flags
    val roomsChatMaxParticipants: Int by mLocal.localFlags().source.let<LocalFlagsStore, LocalFlagDelegate> { store ->
        LocalFlagDelegate(store::getInt, "chat_max_participants", -1, store::setFlag)
    }

    /**
     * The local flags below are looked up by snake_case keys rather than the hyphenated keys most
     * remote flags use.
     */
    val isRoomsFlaggedMessagesEnabled by mLocal.localFlags().localFlag("flagged_messages")

    val isRoomsBehaviorSectionEnabled by mLocal.localFlags().localFlag("enabled_behavior")

    val isRoomsFormsSectionEnabled by mLocal.localFlags().localFlag("forms_enabled")

    val isBehaviorGlobalPointsEnabled by mLocal.localFlags().localFlag("behavior_global_points")

    val isRoomsGlobalMessages by mLocal.localFlags().localFlag("rooms_global_messages")

    val isRoomsSunsetAssignmentsEnabled by mLocal.localFlags().localFlag("rooms_sunset_assignments")

    // Messages
    val isMessagesOneWaySMSEnabled by mRemote.remoteFlags().remoteFlag("messages_one_way_sms")

    // Announcements
    val isAnnouncementOneWaySMSEnabled by mRemote.remoteFlags().remoteFlag("announcements_one_way_sms")

    // Login
    val isIBMLoginMethodEnabled by mRemote.remoteFlags().remoteFlag("mobile-special-ibm-login-button")

    // Global Messaging Moderation Flag
    val isGlobalMessagingModerationEnabled by mRemote.remoteFlags().remoteFlag("global_messaging_moderation_enabled")

    // Global Messaging User Metadata Flag
    val isGlobalMessagingUserMetadataEnabled by mRemote.remoteFlags().remoteFlag("global_messaging_user_metadata")

    // Global Messaging Office Hours Flag
    val isGlobalMessagingOfficeHoursEnabled by mRemote.remoteFlags().remoteFlag("rooms_office_hours")

}
