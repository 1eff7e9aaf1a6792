/*
 * Parses badge subscription JSON into BadgeCount values, maps teacher DTOs to TeacherModel and
 * builds the start message for the onUpdateUserBadges subscription, all through companion
 * functions that keep no state and each make their own Gson. An instance's behaviour is set by
 * variant: the value getter reads a different flag for each variant. The two secondary
 * constructors fix variant to 22 or 23, and both of those fall into the getter's else branch. The
 * lifecycle, setup and plugin overrides do nothing, and isEnabled answers false for every request.
 */
package app.subscriptions

import android.content.Context
import badges.BadgeCount
import badges.BadgeType
import app.badges.cache.SubscriptionBadgesCache
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionPayload
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeacherResponseDTO
import com.google.android.gms.internal.measurement.FeatureFlagValues
import com.google.android.gms.internal.measurement.FeatureFlags
import com.google.android.gms.internal.measurement.FeatureFlagsSupplier
import com.google.android.gms.internal.measurement.FlagsSupplier
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.Gson
import crypto.EngineFactory
import app.util.orZero
import lifecycle.Service
import monitoring.Plugin
import pagination.BasePaginationDataMapper
import requests.RequestContext
import requests.RequestPredicate
import app.sdk.SdkCore
import startup.Initializer
import storage.Storage
import teachers.TeacherModel
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import javax.crypto.KeyAgreement

// variant selects which of the supplied values this instance provides
class BadgeSubscriptionHelper(val variant: Int) : ValueSupplier, Initializer,
    RequestPredicate, Service, EngineFactory, Plugin {

    /**
     * The Storage argument is not kept; only the variant number 22 is stored, and 22 gives the
     * Boolean flag branch of value.
     */
    constructor(storage: Storage) : this(22)

    /**
     * This constructor also drops its argument and fixes variant to 23, which gives the same else
     * branch as 22.
     */
    constructor(basePaginationDataMapper: BasePaginationDataMapper) : this(23)

    /**
     * Returns false whatever the request context is, so this predicate never matches.
     */
    override fun isEnabled(context: RequestContext): Boolean {
        return false
    }

    override fun initialize(context: Context) {

    }

    override fun start() {

    }

    override fun stop() {

    }

    // Components with a name get their factory wrapped; unnamed ones are passed through.
    fun wrapComponents(registrar: ComponentRegistrar): List<Component<*>> {
        // Keeps the count and order of the registrar's components. A named component is replaced
        // by a withFactory copy whose new factory forwards the same container to the original
        // factory, and an unnamed one is returned unchanged.
        return registrar.components.map { c -> c.let {
            val name = it.name
            if (name != null) {
                // The cast to Component<Any?> lets withFactory accept a ComponentFactory, which
                // the star-projected type would reject.
                @Suppress("UNCHECKED_CAST")
                val component = it as Component<Any?>
                component.withFactory(ComponentFactory { container ->
                    component.factory.create(container)
                })
            } else {
                it
            }
        }        }
    }

    override fun setup(sdkCore: SdkCore, context: Context) {

    }

    /**
     * Each read evaluates the branch again. Variant 0 gives a String, 1 a Long and 2 an Int. Any
     * other value, including 22 and 23, gives a Boolean. The registry and supplier expressions
     * before each flag read are evaluated, but their results are discarded.
     */
    override val value: Any
        get() = when (variant) {
            // The cast throws ClassCastException if the flag holds a value of another type.
            0 -> {
                FlagRegistry.all
                FlagsSupplier.instance.get()
                MeasurementFlags.stringFlag.read() as String
            }
            1 -> {
                FlagRegistry.all
                FlagsSupplier.instance.get()
                MeasurementFlags.longFlag.read() as Long
            }
            // toInt() keeps only the low 32 bits, so a count of 2147483648 becomes -2147483648.
            2 -> {
                FlagRegistry.all
                FlagsSupplier.instance.get()
                (MeasurementFlags.countFlag.read() as Long).toInt()
            }
            else -> {
                FlagRegistry.all
                FeatureFlagsSupplier.instance.delegate.value as FeatureFlags
                FeatureFlagValues.booleanFlag.read() as Boolean
            }
        }

    /**
     * Without a provider, KeyAgreement.getInstance picks the most preferred installed provider
     * that supports the algorithm; with one, only that provider is asked. Either way an
     * unsupported algorithm raises NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyAgreement(
        algorithm: String?,
        provider: Provider?
    ): KeyAgreement =
        if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(
            algorithm,
            provider
        )

    override suspend fun loadItems(): Unit {
        throw NullPointerException()
    }

    override suspend fun fetchItems(): Unit {
        throw NullPointerException()
    }

    companion object {


        /**
         * Takes any value but returns an empty list for anything that is not a String. The JSON
         * must be an object keyed by id, and each entry adds four items in the order classwork,
         * stream, behavior, notifications, so two ids give eight items.
         */
        fun parseUserBadges(jsonString: Any?): List<BadgeCount> {
            if (jsonString !is String) return listOf()

            // The type from SubscriptionBadgesCache carries the Map's type arguments for Gson,
            // which a plain Class token could not express.
            val badgesMap = Gson().fromJson<Map<String, SubscriptionBadges>>(
                jsonString.toString(),
                SubscriptionBadgesCache().type
            )


            val listBadgeCount = mutableListOf<BadgeCount>()
            // map is used only to iterate; its own result is dropped, and the items are collected
            // in listBadgeCount.
            badgesMap.map { badge ->
                badge.value.apply {
                    listBadgeCount.add(
                        BadgeCount(
                            badgeCount = classwork.orZero(),
                            id = badge.key,
                            badgeType = BadgeType.CLASSWORK
                        )
                    )
                    listBadgeCount.add(
                        BadgeCount(
                            badgeCount = stream.orZero(),
                            id = badge.key,
                            badgeType = BadgeType.STREAM
                        )
                    )
                    listBadgeCount.add(
                        BadgeCount(
                            badgeCount = behavior.orZero(),
                            id = badge.key,
                            badgeType = BadgeType.BEHAVIOR
                        )
                    )
                    listBadgeCount.add(
                        BadgeCount(
                            badgeCount = notifications.orZero(),
                            id = badge.key,
                            badgeType = BadgeType.NOTIFICATIONS
                        )
                    )
                }
            }

            return listBadgeCount
        }

        /**
         * Reads data.userBadges from the payload, then parses its data field as a second JSON
         * document that holds the counts. badge_type chooses the BadgeType, and an unknown or
         * missing type, or a missing userBadges, returns null.
         */
        fun parseBadgeMessage(subscriptionMessage: String): BadgeCount? {
            val mapMessageResponse =
                Gson().fromJson(
                    subscriptionMessage,
                    SubscriptionPayload::class.java
                )

            val dataMessage = mapMessageResponse?.data?.userBadges
            // When dataMessage or its data is null, Gson returns null here, so every count falls
            // back through orZero().
            val badgeCountByType = Gson().fromJson(
                dataMessage?.data,
                SubscriptionBadges::class.java
            )
            return when (dataMessage?.badgeType) {
                "messages" -> {
                    // The messages badge always gets a count of 0. As in every branch, a missing
                    // classId becomes an empty id.
                    BadgeCount(
                        badgeCount = 0,
                        id = dataMessage.classId ?: "",
                        badgeType = BadgeType.MESSAGES
                    )
                }
                "stream" -> {
                    BadgeCount(
                        badgeCount = badgeCountByType?.stream.orZero(),
                        id = dataMessage.classId ?: "",
                        badgeType = BadgeType.STREAM
                    )
                }

                "classwork" -> {
                    BadgeCount(
                        badgeCount = badgeCountByType?.classwork.orZero(),
                        id = dataMessage.classId ?: "",
                        badgeType = BadgeType.CLASSWORK
                    )
                }
                "notifications" -> {
                    BadgeCount(
                        badgeCount = badgeCountByType?.notifications.orZero(),
                        id = dataMessage.classId ?: "",
                        badgeType = BadgeType.NOTIFICATIONS
                    )
                }
                "behavior" -> {
                    BadgeCount(
                        badgeCount = badgeCountByType?.behavior.orZero(),
                        id = dataMessage.classId ?: "",
                        badgeType = BadgeType.BEHAVIOR
                    )

                }
                else -> null


            }

        }

        /**
         * A null teacher or any null field becomes an empty string, so the model holds no nulls.
         */
        fun toTeacherModel(teacher: TeacherResponseDTO?): TeacherModel {
            return TeacherModel(
                id = teacher?.id ?: "",
                firstName = teacher?.firstName ?: "",
                lastName = teacher?.lastName ?: "",
                email = teacher?.email ?: "",
                avatarUrl = teacher?.avatarUrl ?: "",
                entityType = teacher?.entityType ?: "",
                classCount = teacher?.classCount ?: "",
                createdAt = teacher?.createdAt ?: "",
                updatedAt = teacher?.updatedAt ?: "",
                archivedAt = teacher?.archivedAt ?: ""
            )
        }

        /**
         * The message is keyed by the given UUID and carries the query twice: once as plain text,
         * and once inside the data string, escaped and bound to the clientId and userId variables.
         * ${'$'} emits a literal dollar sign for the GraphQL variable names, while $clientId and
         * $userId are filled in by Kotlin. In the raw string \n stays a backslash and n, which a
         * JSON reader turns into a newline.
         */
        fun buildSubscriptionMessage(
            clientId: String,
            userId: String,
            token: String,
            host: String,
            id: UUID
        ): String {
            // Gson escapes the whole data string once more, so a receiver must parse the data
            // field as JSON in its own right.
            return Gson().toJson(
                mapOf(
                    "id" to id.toString(),
                    "type" to "start", "payload" to
                            mapOf(
                                "extensions" to mapOf(
                                    "authorization" to mapOf(
                                        "host" to host,
                                        "Authorization" to token
                                    ),
                                ),
                                "query" to
                                        """subscription onUpdateUserBadges(${'$'}userId: String!, ${'$'}clientId: String!) {  onUpdateUserBadges(user_id: ${'$'}userId, client_id: ${'$'}clientId) {    badges
    class_id
    badge_type
    __typename
  }
}
""",
                                "data" to """{"query":"subscription onUpdateUserBadges(${'$'}userId: String!, ${'$'}clientId: String!) {\n  onUpdateUserBadges(user_id: ${'$'}userId, client_id: ${'$'}clientId) {\n    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n","variables":{"clientId":"$clientId","userId":"$userId"}}"""

                            )
                )
            )
        }
    }

}
