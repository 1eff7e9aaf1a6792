package session

import model.RemoteConfig
import app.locale.model.LocaleInfo
import app.badges.Badges
import app.messages.badges.GlobalMessagesBadges
import app.preferences.VerificationStatus
import app.preferences.VerifyContactUserInfo
import app.rooms.model.RoomsUser
import app.wards.WardInfo
import app.feed.MainApiV1CombinedFeedList
import domain.ClassRoom
import formdetails.FormQuestion
import formdata.FormsResponse
import stream.ClassworkResponse
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.auth.provider.data.remote.retrofit.models.MobileSettingsDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import com.branelor.auth.provider.data.remote.retrofit.models.TimeZoneDTO
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateNotificationRequestBodyDTO
import app.participants.ChatParticipant
import app.favourites.SchoolSubscriptions
import app.util.ErrorDetails
import app.util.NotificationGroups
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The rooms API calls that the start and the main screen make. */
interface SessionApi {
    @GET("v1/session")
    suspend fun session(): SessionDTO

    @GET("v1/remote-config")
    suspend fun remoteConfig(): RemoteConfig

    /** The remote flag service's flags for the context [id], by key. */
    @GET("v1/feature-flags")
    suspend fun featureFlags(@Query("context") id: Int): Map<String, Any>

    @GET("v1/badges")
    suspend fun badges(): Badges

    @GET("v1/global-messages/badges")
    suspend fun globalMessagesBadges(
        @Query("user") user: String?,
        @Query("roomId") roomId: String?,
        @Query("orgId") orgId: String?,
        @Query("level") level: String?,
    ): GlobalMessagesBadges

    @GET("v1/terms-of-use")
    suspend fun termsOfUse(): TermsOfUseDTO

    /** The school's mobile settings (no call of the first commit names their path). */
    @GET("v1/mobile-settings")
    suspend fun mobileSettings(): MobileSettingsDTO

    @POST("v1/terms-of-use/accept")
    suspend fun acceptTermsOfUse()

    @GET("v1/locales")
    suspend fun locales(): LocalesDTO

    @GET("v1/rooms/user")
    suspend fun roomsUser(): RoomsUser

    @GET("v1/notification-preferences")
    suspend fun notificationPreferences(): List<NotificationPreferenceDTO>

    @PUT("v1/notification-preferences")
    suspend fun saveNotificationPreferences(@Body preference: UpdateNotificationRequestBodyDTO): List<NotificationPreferenceDTO>

    /** The user's schools (organizations). */
    @GET("v1/schools")
    suspend fun schools(): List<ChatParticipant>

    /** The same schools as the user's subscriptions, with each one's close schedule. */
    @GET("v1/schools")
    suspend fun subscriptions(): List<app.calendar2.BaseSubscriptions.Subscription>

    /** Subscribes the user to these schools and unsubscribes them from the others. */
    @PUT("v1/schools/subscriptions")
    suspend fun saveSchoolSubscriptions(@Body subscriptions: SchoolSubscriptions): List<ChatParticipant>

    // The group notification settings: the schools' notification groups, and this device's group subscriptions.
    @GET("v1/notification-groups")
    suspend fun notificationGroups(): NotificationGroups

    @PUT("v1/notification-device/groups/{groupId}")
    suspend fun subscribe(@Path("groupId") groupId: Long): Response<Unit>

    @DELETE("v1/notification-device/groups/{groupId}")
    suspend fun unsubscribe(@Path("groupId") groupId: Long): Response<Unit>

    // The class switcher: a guardian's wards, and the classes of a ward (the user's own with no ward).
    @GET("v1/rooms/wards")
    suspend fun wards(): List<WardInfo>

    @GET("v1/rooms/classes")
    suspend fun classes(@Query("wardId") wardId: String?): List<ClassRoom>

    @POST("v1/notification-device")
    suspend fun createDevice(): ErrorDetails

    // Phone verification: a code is sent to the number (no attempt), then the code is checked.
    @POST("v1/rooms/user/verify-contact")
    suspend fun verifyContactInfo(@Body info: VerifyContactUserInfo): VerificationDTO

    @PUT("v1/rooms/user/phone-number")
    suspend fun updatePhoneNumber(@Body phoneNumber: PhoneNumberDTO): RoomsUser

    // The time zones that the user can pick, and the rooms user's time zone saved.
    @GET("v1/time-zones")
    suspend fun timeZones(): List<TimeZoneDTO?>

    @PUT("v1/rooms/user/time-zone")
    suspend fun updateTimeZone(@Body timeZone: TimeZoneNameDTO): RoomsUser

    // The rooms forms: a class's forms, and a form's questions.
    @GET("v1/rooms/forms")
    suspend fun forms(@Query("roomId") roomId: String): List<FormItemUI>

    @GET("v1/rooms/forms/{formId}/questions")
    suspend fun formQuestions(@Path("formId") formId: String): List<FormQuestion>

    /** A page of a class's forms (a student's, for a guardian), from the page token [next]. */
    @GET("v1/rooms/forms/pages")
    suspend fun classForms(@Query("roomId") roomId: String?, @Query("next") next: String, @Query("studentId") studentId: String?): FormsResponse

    /** A page of a class's classwork under [filter], from the page token [next]. */
    @GET("v1/rooms/classwork")
    suspend fun classwork(
        @Query("classId") classId: String,
        @Query("filter") filter: String,
        @Query("next") next: String,
        @Query("limit") limit: Int,
    ): ClassworkResponse

    /** A page of a class's stream posts (a guardian's of one student). */
    @GET("v1/rooms/classes/{classId}/posts")
    suspend fun classPosts(
        @Path("classId") classId: String,
        @Query("studentId") studentId: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): List<models.StreamPostUi>

    /** A page of the user's combined feed (the feed tab's; the name of its list type spells this path). */
    @GET("main/api/v1/combined_feed")
    suspend fun combinedFeed(@Query("page") page: Int, @Query("per_page") perPage: Int): MainApiV1CombinedFeedList

    /** One entry of the user's combined feed (the announcement detail's). */
    @GET("main/api/v1/combined_feed/{id}")
    suspend fun combinedFeedEntry(@Path("id") id: String): MainApiV1CombinedFeedList._embededClass
}

data class VerificationDTO(val status: VerificationStatus)

data class PhoneNumberDTO(val phoneNumber: String)

data class TimeZoneNameDTO(val timeZone: String)

data class SessionDTO(
    val signedIn: Boolean,
    val mustAcceptTerms: Boolean,
    val locale: String,
    val guardian: Boolean,
    val userId: String? = null,
    val firstName: String = "",
    val lastName: String = "",
)

data class TermsOfUseDTO(val html: String)

data class LocalesDTO(val locales: List<LocaleInfo>)
