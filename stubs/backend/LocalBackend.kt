// Replacement for the app's backend on this machine (the rooms API and the sign-in server at *.schoolapp.example):
// a small com.sun.net.httpserver server on 127.0.0.1 that issues tokens, keeps its users and answers the calls of
// the start (session, remote config), of the main screen (subscriptions, badge counts), of the terms of use (text,
// acceptance), of the notification settings (the rooms user, the notification preferences), of the class
// announcements (each school's, with what each user has seen), of the feed tab (the combined feed of the user's schools), of the time zone page (the time zones, the user's time
// zone), of the class switcher (wards and classes), of the quick contacts (chat audiences, a member's metadata), of the members' notification schedules and of the class's forms (the
// forms and their questions). start() sets the system property that the app reads as its base URL.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object LocalBackend {
    const val URL_PROPERTY = "branelor.backend.url"

    class User(val name: String, var locale: String = "en-US", var mustAcceptTerms: Boolean = false, @Volatile var guardian: Boolean = true) {
        /** A school employee (staff) rather than a parent. */
        @Volatile var employee = false

        /**
         * The notification preferences, one for each service and channel ("MESSAGES/SMS"): whether it is on, and its
         * delivery frequency and window. At first announcements and messages come by push, and not by email or SMS.
         */
        val preferences = ConcurrentHashMap(
            listOf("ANNOUNCEMENTS/PUSH" to true, "MESSAGES/PUSH" to true, "MESSAGES/EMAIL" to false, "MESSAGES/SMS" to false)
                .associate { (key, on) -> key to preference(key, on) },
        )

        /** The user's phone number and when it was verified (null while it is not). */
        @Volatile var phoneNumber: String? = null
        @Volatile var phoneNumberVerifiedAt: String? = null

        /** The last verification code sent by SMS, and the number it went to. */
        @Volatile var sentCode: String? = null
        @Volatile var sentTo: String? = null

        /** Unread counts of the rooms and of the global messages (the main screen's tab badges). */
        @Volatile var roomsUnread = 0
        @Volatile var globalMessagesUnread = 0

        /** The name of the user's time zone (null while none is set). */
        @Volatile var timeZone: String? = null

        /** The user's profile names (the settings hub shows them). */
        @Volatile var firstName = ""
        @Volatile var lastName = ""
    }

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    private var server: HttpServer? = null
    @Volatile var sessionCheck = true
    @Volatile var languageCheck = true
    /** The features enabled for the users (the subscriptions the remote configuration gives). */
    val features = ConcurrentHashMap(mapOf("feed" to true, "rooms" to true, "chat" to true, "globalMessages" to true))
    /** The flags that the remote flag service gives (its replacement here), by key: the class page's forms at first. */
    private val DEFAULT_FEATURE_FLAGS = mapOf("forms_enabled" to true)
    val featureFlags = ConcurrentHashMap<String, Any>(DEFAULT_FEATURE_FLAGS)
    /** The query of each global-message badge request, in order. */
    val globalBadgeQueries = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The terms of use (HTML) that users are asked to accept. */
    @Volatile var termsOfUse = ""
    /** The school's mobile settings (MobileSettingsDTO's JSON: flaggedMessagesRole, rooms' sisHelpEnabled and sisHelpMessage, ...). */
    @Volatile var mobileSettings = JSONObject()

    /** The user record of [name], made on first use (a sign-in makes it too). */
    fun user(name: String): User = users.getOrPut(name) { User(name) }

    /** Starts the server (on [port], 0 for any free one) and points the app at it; returns its base URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return url(it) }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/oauth2/token") { ex -> token(ex) }
        s.createContext("/v1/session") { ex -> session(ex) }
        s.createContext("/v1/remote-config") { ex ->
            val config = JSONObject().put("sessionCheck", JSONObject().put("enabled", sessionCheck))
                .put("languageCheck", JSONObject().put("enabled", languageCheck))
            features.forEach { (name, on) -> config.put(name, JSONObject().put("enabled", on)) }
            respond(ex, 200, config)
        }
        s.createContext("/v1/feature-flags") { ex -> respond(ex, 200, JSONObject(featureFlags as Map<*, *>)) }
        s.createContext("/v1/badges") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            respond(ex, 200, JSONObject().put("unreadCount", user.roomsUnread))
        }
        s.createContext("/v1/global-messages/badges") { ex ->
            globalBadgeQueries.add(ex.requestURI.rawQuery.orEmpty())
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            respond(ex, 200, JSONObject().put("unreadCount", user.globalMessagesUnread))
        }
        s.createContext("/v1/mobile-settings") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            respond(ex, 200, mobileSettings)
        }
        s.createContext("/v1/terms-of-use") { ex ->
            if (ex.requestURI.path != "/v1/terms-of-use/accept") return@createContext respond(ex, 200, JSONObject().put("html", termsOfUse))
            if (ex.requestMethod != "POST") return@createContext respond(ex, 405, JSONObject().put("error", "method"))
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            user.mustAcceptTerms = false
            respond(ex, 200, JSONObject())
        }
        s.createContext("/v1/rooms/user") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            respond(ex, 200, roomsUser(user))
        }
        s.createContext("/v1/notification-preferences") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            if (ex.requestMethod == "PUT") {
                val preference = JSONObject(ex.requestBody.readBytes().decodeToString()).getJSONObject("preference")
                user.preferences[preference.getString("service") + "/" + preference.getString("channel")] = preference
            }
            respond(ex, 200, org.json.JSONArray(user.preferences.values))
        }
        notificationGroupContexts(s)
        schoolEndpoints(s)
        announcementEndpoints(s)
        combinedFeedEndpoint(s)
        audienceEndpoints(s)
        classEndpoints(s)
        formEndpoints(s)
        classworkEndpoints(s)
        formsV2EmailEndpoints(s)
        formsV2ListEndpoint(s)
        formsV2FormEndpoints(s)
        assignmentEndpoints(s)
        chatEndpoints(s)
        scheduleEndpoints(s)
        localeContexts(s)
        // Phone verification: without an attempt a code is "sent" to the number (kept as sentCode); with one, the number
        // is verified if the attempt is that code.
        s.createContext("/v1/rooms/user/verify-contact") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val body = JSONObject(ex.requestBody.readBytes().decodeToString())
            val number = body.optString("currentNumber")
            val attempt = body.optString("otpAttempt").takeIf { body.has("otpAttempt") && !body.isNull("otpAttempt") }
            val status = when {
                !number.matches(Regex("\\+?[0-9]{10,15}")) -> "INVALID_PHONE_NUMBER"
                attempt == null -> "CODE_SENT".also { user.sentTo = number; user.sentCode = (0..5).map { (0..9).random() }.joinToString("") }
                attempt == user.sentCode && number == user.sentTo -> "VERIFIED".also { user.phoneNumberVerifiedAt = java.time.Instant.now().toString() }
                else -> "INVALID_CODE"
            }
            respond(ex, 200, JSONObject().put("status", status))
        }
        s.createContext("/v1/rooms/user/phone-number") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            user.phoneNumber = JSONObject(ex.requestBody.readBytes().decodeToString()).getString("phoneNumber")
            respond(ex, 200, roomsUser(user))
        }
        timeZoneContexts(s)
        newsContexts(s)
        s.start()
        server = s
        return url(s).also { System.setProperty(URL_PROPERTY, it) }
    }

    /** Stops the server; like a restarted server it forgets its users and tokens (they are kept in memory). */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        users.clear()
        news.clear()
        tokens.clear()
        globalBadgeQueries.clear()
        termsOfUse = ""
        mobileSettings = JSONObject()
        features.replaceAll { _, _ -> true }
        featureFlags.clear()
        forms.clear()
        classwork.clear()
        emailCodes.clear()
        formsV2.clear()
        formV2Submissions.clear()
        verifiedEmails.clear()
        posts.clear()
        moderationReports.clear()
        featureFlags.putAll(DEFAULT_FEATURE_FLAGS)
        notificationGroups.clear()
        notificationDevices.clear()
        schools.clear()
        announcements.clear()
        events.clear()
        menus.clear()
        assignments.clear()
        assignmentSubmissions.clear()
        games.clear()
        seenAnnouncements.clear()
        audiences.clear()
        wards.clear()
        classes.clear()
        locales.clear()
        locales.addAll(DEFAULT_LOCALES)
        timeZones.clear()
        timeZones.addAll(DEFAULT_TIME_ZONES)
        chatTokens.clear()
        notificationSchedules.clear()
    }

    private fun roomsUser(user: User) = JSONObject().put("userId", user.name).put("employee", user.employee)
        .put("phoneNumber", user.phoneNumber).put("phoneNumberVerifiedAt", user.phoneNumberVerifiedAt).put("timeZone", user.timeZone)

    // The time zones that users can pick (the region ids that java.time knows, at first), each with its offset from UTC
    // now, in seconds; a user's time zone is saved by its name (PUT v1/rooms/user/time-zone).
    private val DEFAULT_TIME_ZONES = java.time.ZoneId.getAvailableZoneIds().filter { '/' in it }.sorted()
    /** The names of the time zones that users can pick. */
    val timeZones = java.util.concurrent.CopyOnWriteArrayList(DEFAULT_TIME_ZONES)

    /** The news articles (JSON objects with the fields of app.news.model.NewsArticle), newest first. */
    val news = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()

    /** GET /v1/news?tag=&page=&per_page=: one page of the news articles (of one tag when given) and the page count. */
    private fun newsContexts(s: HttpServer) {
        s.createContext("/v1/news") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val tag = query["tag"]
            val all = news.filter { tag == null || (it.optJSONArray("tags")?.let { t -> (0 until t.length()).any { i -> t.getString(i) == tag } } ?: false) }
            val page = query["page"]?.toIntOrNull() ?: 1
            val perPage = query["per_page"]?.toIntOrNull() ?: 20
            val pageCount = maxOf(1, (all.size + perPage - 1) / perPage)
            val articles = org.json.JSONArray(all.drop((page - 1) * perPage).take(perPage))
            respond(ex, 200, JSONObject().put("articles", articles).put("pageCount", pageCount))
        }
    }

    private fun timeZoneContexts(s: HttpServer) {
        s.createContext("/v1/time-zones") { ex ->
            val now = java.time.Instant.now()
            val list = timeZones.map { name ->
                JSONObject().put("name", name).put("utcOffset", java.time.ZoneId.of(name).rules.getOffset(now).totalSeconds)
            }
            respond(ex, 200, org.json.JSONArray(list).toString())
        }
        s.createContext("/v1/rooms/user/time-zone") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            if (ex.requestMethod != "PUT") return@createContext respond(ex, 405, JSONObject().put("error", "method"))
            val name = JSONObject(ex.requestBody.readBytes().decodeToString()).optString("timeZone")
            if (name !in timeZones) return@createContext respond(ex, 400, JSONObject().put("error", "unknown_time_zone"))
            user.timeZone = name
            respond(ex, 200, roomsUser(user))
        }
    }

    // Group notification subscriptions: the schools' notification groups, and per user the registered notification
    // device with the groups it is subscribed to (a change before the device is registered is not found).
    /** The notification groups: id to name and school id. */
    val notificationGroups = ConcurrentHashMap<Long, Pair<String, Long>>()
    private val notificationDevices = ConcurrentHashMap<String, MutableSet<Long>>()

    /** The groups that the device of [name] is subscribed to; null while it has no registered device. */
    fun groupSubscriptions(name: String): Set<Long>? = notificationDevices[name]

    private fun notificationGroupContexts(s: HttpServer) {
        s.createContext("/v1/notification-groups") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val subscribed = notificationDevices[user.name].orEmpty()
            val list = notificationGroups.toSortedMap().map { (id, group) ->
                JSONObject().put("id", id).put("name", group.first).put("schoolId", group.second).put("selected", id in subscribed)
            }
            respond(ex, 200, JSONObject().put("groups", org.json.JSONArray(list)))
        }
        s.createContext("/v1/notification-device") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val path = ex.requestURI.path
            if (path == "/v1/notification-device" && ex.requestMethod == "POST") {
                notificationDevices.putIfAbsent(user.name, ConcurrentHashMap.newKeySet())
                return@createContext respond(ex, 200, JSONObject().put("id", user.name))
            }
            val id = path.removePrefix("/v1/notification-device/groups/").toLongOrNull()
                ?.takeIf { notificationGroups.containsKey(it) } ?: return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val device = notificationDevices[user.name] ?: return@createContext respond(ex, 404, JSONObject().put("error", "no_device"))
            when (ex.requestMethod) {
                "PUT" -> device.add(id)
                "DELETE" -> device.remove(id)
                else -> return@createContext respond(ex, 405, JSONObject().put("error", "method"))
            }
            respond(ex, 200, JSONObject())
        }
    }

    private fun url(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    /** The name=value pairs of a form body or a query string, decoded. */
    private fun params(encoded: String?): Map<String, String> = encoded.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun token(ex: HttpExchange) {
        if (ex.requestMethod != "POST") return respond(ex, 405, JSONObject().put("error", "method"))
        val form = params(ex.requestBody.readBytes().decodeToString())
        val name = form["username"]
        if (name.isNullOrBlank()) return respond(ex, 400, JSONObject().put("error", "invalid_request"))
        val user = user(name)
        val access = UUID.randomUUID().toString()
        tokens[access] = user
        respond(ex, 200, JSONObject().put("access_token", access).put("refresh_token", UUID.randomUUID().toString()))
    }

    private fun signedIn(ex: HttpExchange): User? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }

    private fun session(ex: HttpExchange) {
        val user = signedIn(ex)
        respond(
            ex, 200, JSONObject().put("signedIn", user != null).put("mustAcceptTerms", user?.mustAcceptTerms ?: false)
                .put("locale", user?.locale ?: "en-US").put("guardian", user?.guardian ?: false).put("userId", user?.name)
                .put("firstName", user?.firstName.orEmpty()).put("lastName", user?.lastName.orEmpty())
        )
    }

    private fun preference(key: String, enabled: Boolean) =
        JSONObject().put("service", key.substringBefore('/')).put("channel", key.substringAfter('/')).put("enabled", enabled)

    // The app's languages: the language tags that it offers, each named in its own language.
    private val DEFAULT_LOCALES = listOf("en-US", "es-ES", "fr-FR")
    /** The language tags that the app offers. */
    val locales = java.util.concurrent.CopyOnWriteArrayList(DEFAULT_LOCALES)

    private fun localeContexts(s: HttpServer) {
        s.createContext("/v1/locales") { ex ->
            val list = locales.map { tag ->
                val locale = java.util.Locale.forLanguageTag(tag)
                JSONObject().put("name", locale.getDisplayName(locale)).put("tag", locale.toLanguageTag())
            }
            respond(ex, 200, JSONObject().put("locales", org.json.JSONArray(list)))
        }
    }

    private fun respond(ex: HttpExchange, code: Int, body: Any) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // The schools (organizations) of each user, for the settings' default organization and subscriptions pages: the
    // list, and the user's subscriptions saved (PUT v1/schools/subscriptions: the subscribed ids, the others unsubscribed).

    class School(val id: Long, val name: String, @Volatile var subscribed: Boolean = false, val logoUrl: String? = null)

    private val schools = ConcurrentHashMap<String, MutableList<School>>()

    /** The schools of the user [name] (none at first); a test or a run adds them here. */
    fun schools(name: String): MutableList<School> = schools.getOrPut(name) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun schoolEndpoints(s: HttpServer) {
        s.createContext("/v1/schools") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            if (ex.requestURI.path == "/v1/schools/subscriptions" && ex.requestMethod == "PUT") {
                val ids = JSONObject(ex.requestBody.readBytes().decodeToString()).getJSONArray("schoolIds")
                val subscribed = (0 until ids.length()).map { ids.getLong(it) }.toSet()
                schools(user.name).forEach { it.subscribed = it.id in subscribed }
            } else if (ex.requestURI.path != "/v1/schools") return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val list = org.json.JSONArray()
            schools(user.name).forEach {
                list.put(JSONObject().put("id", it.id).put("name", it.name).put("subscribed", it.subscribed).put("logoUrl", it.logoUrl))
            }
            respond(ex, 200, list.toString())
        }
    }

    // The class switcher: a guardian's wards (v1/rooms/wards) and the classes of a ward, or the user's own with no ward
    // (v1/rooms/classes?wardId=).

    class Ward(val id: String, val firstName: String, val lastName: String)

    class ClassRoom(val id: String, val roomId: String, val name: String)

    private val wards = ConcurrentHashMap<String, MutableList<Ward>>()
    private val classes = ConcurrentHashMap<String, MutableList<ClassRoom>>()

    /** The wards of the user [name] (none at first); a test or a run adds them here. */
    fun wards(name: String): MutableList<Ward> = wards.getOrPut(name) { java.util.concurrent.CopyOnWriteArrayList() }

    /** The classes of the user [name]'s ward [wardId], or the user's own (null); a test or a run adds them here. */
    fun classes(name: String, wardId: String? = null): MutableList<ClassRoom> =
        classes.getOrPut("$name/${wardId.orEmpty()}") { java.util.concurrent.CopyOnWriteArrayList() }

    /** A post's file or image ([mimeType] image/... for an image). */
    class PostAttachment(val id: String, val fileName: String, val url: String, val mimeType: String)

    class Post(
        val id: String, val author: String, val date: String, val text: String,
        val attachments: List<PostAttachment> = emptyList(), val isExpandable: Boolean = false,
    )

    private val posts = ConcurrentHashMap<String, MutableList<Post>>()

    /** The stream posts of the class [classId] (none at first); a test or a run adds them here. */
    fun posts(classId: String): MutableList<Post> = posts.getOrPut(classId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun classEndpoints(s: HttpServer) {
        s.createContext("/v1/rooms/wards") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val list = org.json.JSONArray()
            wards(user.name).forEach { list.put(JSONObject().put("id", it.id).put("firstName", it.firstName).put("lastName", it.lastName)) }
            respond(ex, 200, list.toString())
        }
        // A class's stream posts (GET v1/rooms/classes/{id}/posts?studentId=&page=&per_page=, pages from 1), newest
        // first; not found for a class that is not among the user's own or the ward's (studentId) classes.
        s.createContext("/v1/rooms/classes/") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val classId = ex.requestURI.path.removePrefix("/v1/rooms/classes/").removeSuffix("/posts")
            val query = params(ex.requestURI.rawQuery)
            if (classes(user.name, query["studentId"]).none { it.id == classId }) return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val perPage = query["per_page"]?.toInt() ?: 20
            val page = (query["page"]?.toInt() ?: 1).coerceAtLeast(1)
            val list = org.json.JSONArray()
            posts(classId).sortedByDescending { it.date }.drop((page - 1) * perPage).take(perPage).forEach {
                val attachments = org.json.JSONArray()
                it.attachments.forEach { a ->
                    attachments.put(JSONObject().put("id", a.id).put("fileName", a.fileName).put("url", a.url).put("mimeType", a.mimeType).put("thumbnail", ""))
                }
                list.put(
                    JSONObject().put("id", it.id).put("header", it.author).put("subtitle", it.date).put("text", it.text)
                        .put("attachments", attachments).put("relatedItems", org.json.JSONArray()).put("isExpandable", it.isExpandable),
                )
            }
            respond(ex, 200, list.toString())
        }
        s.createContext("/v1/rooms/classes") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val wardId = params(ex.requestURI.rawQuery)["wardId"]
            if (wardId != null && wards(user.name).none { it.id == wardId }) return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val list = org.json.JSONArray()
            classes(user.name, wardId).forEach {
                list.put(JSONObject().put("id", it.id).put("roomId", it.roomId).put("name", it.name).put("wardId", wardId))
            }
            respond(ex, 200, list.toString())
        }
    }

    // Rooms forms: each class's forms (by its room id), with their questions; GET v1/rooms/forms?roomId= lists a class's
    // forms (with the user's response status), GET v1/rooms/forms/{id}/questions gives a form's questions.

    class FormQuestion(val id: String, val title: String, val type: String = "text")

    class Form(
        val id: String, val name: String, val description: String = "", val questions: List<FormQuestion> = emptyList(),
        val owner: String = "Teacher", @Volatile var completed: Boolean = false,
    )

    private val forms = ConcurrentHashMap<String, MutableList<Form>>()

    /** The forms of the class [roomId] (none at first); a test or a run adds them here. */
    fun forms(roomId: String): MutableList<Form> = forms.getOrPut(roomId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun formEndpoints(s: HttpServer) {
        s.createContext("/v1/rooms/forms") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val roomId = params(ex.requestURI.rawQuery)["roomId"] ?: return@createContext respond(ex, 400, JSONObject().put("error", "roomId"))
            val list = org.json.JSONArray()
            forms(roomId).forEach {
                val owner = JSONObject().put("id", it.owner).put("name", it.owner)
                val attributes = JSONObject().put("name", it.name).put("description", it.description).put("owner", owner)
                    .put("questionCount", it.questions.size)
                list.put(JSONObject().put("id", it.id).put("responseStatus", if (it.completed) "COMPLETED" else "PENDING")
                    .put("attributes", attributes).put("updatedAt", ""))
            }
            respond(ex, 200, list.toString())
        }
        s.createContext("/v1/rooms/forms/") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val parts = ex.requestURI.path.removePrefix("/v1/rooms/forms/").split("/")
            val form = forms.values.flatten().firstOrNull { it.id == parts[0] }
            if (form == null || parts.getOrNull(1) != "questions") return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val list = org.json.JSONArray()
            form.questions.forEach { list.put(JSONObject().put("id", it.id).put("title", it.title).put("type", it.type)) }
            respond(ex, 200, list.toString())
        }
    }

    // Classwork: each class's assignments (by class id); GET v1/rooms/classwork?classId=&filter=&next=&limit= gives a page
    // of them (next: the offset, "" the first; the filter FILTER_CREATED, every assignment), with the tokens of the pages
    // before and after it ("" at the ends). GET v1/rooms/forms/pages?roomId= gives a class's forms (all in one page).

    class Classwork(
        val id: String, val title: String, val dueDate: String, val description: String = "", val points: Int? = null,
        @Volatile var submittedAt: String? = null, @Volatile var reviewed: Boolean = false, @Volatile var score: Int? = null,
    )

    private val classwork = ConcurrentHashMap<String, MutableList<Classwork>>()

    /** The assignments of the class [classId] (none at first); a test or a run adds them here. */
    fun classwork(classId: String): MutableList<Classwork> = classwork.getOrPut(classId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun classworkEndpoints(s: HttpServer) {
        s.createContext("/v1/rooms/classwork") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val query = params(ex.requestURI.rawQuery)
            val classId = query["classId"] ?: return@createContext respond(ex, 400, JSONObject().put("error", "classId"))
            val offset = query["next"]?.toIntOrNull() ?: 0
            val limit = query["limit"]?.toIntOrNull() ?: 20
            val all = classwork(classId)
            val items = org.json.JSONArray()
            all.drop(offset).take(limit).forEach {
                val submission = JSONObject().put("isSubmitted", it.submittedAt != null).put("isReviewed", it.reviewed)
                    .put("submittedAt", it.submittedAt.orEmpty()).put("score", it.score)
                items.put(JSONObject().put("message", JSONObject().put("id", it.id).put("title", it.title)
                    .put("description", it.description).put("attachments", org.json.JSONArray()).put("points", it.points)
                    .put("dueDate", it.dueDate).put("submission", submission).put("streamId", it.id).put("classId", classId)
                    .put("tags", org.json.JSONArray()).put("isPinned", false)))
            }
            val next = if (offset + limit < all.size) (offset + limit).toString() else ""
            val previous = if (offset > 0) (offset - limit).coerceAtLeast(0).toString() else ""
            respond(ex, 200, JSONObject().put("items", items).put("previous", previous).put("next", next))
        }
        s.createContext("/v1/rooms/forms/pages") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val roomId = params(ex.requestURI.rawQuery)["roomId"] ?: return@createContext respond(ex, 400, JSONObject().put("error", "roomId"))
            val list = org.json.JSONArray()
            forms(roomId).forEach {
                val owner = JSONObject().put("id", it.owner).put("name", it.owner)
                val attributes = JSONObject().put("name", it.name).put("description", it.description).put("owner", owner)
                list.put(JSONObject().put("id", it.id).put("status", if (it.completed) "completed" else "pending")
                    .put("attributes", attributes).put("updatedAt", ""))
            }
            respond(ex, 200, JSONObject().put("forms", list).put("previous", "").put("next", ""))
        }
    }

    // Forms v2 e-mail check: POST v2/forms/email_verifications "sends" a code to the e-mail (kept, by user, with the
    // e-mail, in emailCodes); POST v2/forms/otp_verifications tells whether a code is the one sent to that e-mail, and
    // keeps the e-mail as the user's verified one (verifiedEmails) when it is.

    /** The last code sent by e-mail to each user (by name), and the e-mail it went to. */
    val emailCodes = ConcurrentHashMap<String, Pair<String, String>>()

    /** The e-mail each user (by name) verified with its code. */
    val verifiedEmails = ConcurrentHashMap<String, String>()

    private fun formsV2EmailEndpoints(s: HttpServer) {
        s.createContext("/v2/forms/email_verifications") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val attributes = JSONObject(ex.requestBody.readBytes().decodeToString()).getJSONObject("data").getJSONObject("attributes")
            val email = attributes.getString("email")
            emailCodes[user.name] = email to (0..5).map { (0..9).random() }.joinToString("")
            respond(ex, 200, JSONObject().put("data", JSONObject().put("attributes", JSONObject().put("email", email))))
        }
        s.createContext("/v2/forms/otp_verifications") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val attributes = JSONObject(ex.requestBody.readBytes().decodeToString()).getJSONObject("data").getJSONObject("attributes")
            val success = emailCodes[user.name] == attributes.getString("email") to attributes.getString("code")
            if (success) verifiedEmails[user.name] = attributes.getString("email")
            respond(ex, 200, JSONObject().put("success", success))
        }
    }

    // Forms v2: each school's active forms; GET v2/forms?owner_type=school&owner_id= gives a page of them (page[number]
    // from 1, page[size]) whose name holds the search text, as a JSON:API document whose last link names the last page.

    class FormV2(
        val id: String, val name: String, val description: String = "", val closeDate: String = "",
        val elements: List<FormV2Element> = emptyList(),
    )

    /** A question (of a kind: SHORT_ANSWER, SINGLE_CHOICE, ...) or a section of a form v2, with its choices. */
    class FormV2Element(
        val id: String, val elementType: String, val title: String, val required: Boolean = false,
        val choices: List<String> = emptyList(), val description: String = "",
    )

    private val formsV2 = ConcurrentHashMap<Long, MutableList<FormV2>>()

    /** The active forms v2 of the school [schoolId] (none at first); a test or a run adds them here. */
    fun formsV2(schoolId: Long): MutableList<FormV2> = formsV2.getOrPut(schoolId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun formsV2ListEndpoint(s: HttpServer) {
        s.createContext("/v2/forms") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val query = params(ex.requestURI.rawQuery)
            val ownerId = query["owner_id"]?.toLongOrNull() ?: return@createContext respond(ex, 400, JSONObject().put("error", "owner_id"))
            val search = query["search"].orEmpty()
            val size = query["page[size]"]?.toIntOrNull() ?: 20
            val page = query["page[number]"]?.toIntOrNull() ?: 1
            val matching = formsV2(ownerId).filter { it.name.contains(search, ignoreCase = true) }
            val data = org.json.JSONArray()
            matching.drop((page - 1) * size).take(size).forEach {
                val attributes = JSONObject().put("name", it.name).put("description", it.description).put("closeDate", it.closeDate)
                    .put("uniqueId", it.id).put("brandId", "")
                data.put(JSONObject().put("type", "forms").put("id", it.id).put("attributes", attributes))
            }
            val last = maxOf(1, (matching.size + size - 1) / size)
            val links = JSONObject().put("last", url(server!!) + "v2/forms?page[number]=$last")
            respond(ex, 200, JSONObject().put("data", data).put("links", links))
        }
    }

    // A form v2's elements: GET v2/forms/{id}/form_elements gives them in order as a JSON:API list (their choices as
    // element_choices, included); POST v2/forms/{id}/submissions?unique_id= takes the answers (multipart text parts
    // "answers[<element id>][]"), refused (422) where a required question has none; each one kept in formV2Submissions.

    /** The submissions of each form v2 (by id): the user (by name) and the answers by element id. */
    val formV2Submissions = ConcurrentHashMap<String, MutableList<Pair<String, Map<String, List<String>>>>>()

    private fun formsV2FormEndpoints(s: HttpServer) {
        s.createContext("/v2/forms/") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val segments = ex.requestURI.path.removePrefix("/v2/forms/").split('/')
            val form = formsV2.values.flatten().firstOrNull { it.id == segments[0] }
                ?: return@createContext respond(ex, 404, JSONObject().put("error", "not found"))
            when (segments.getOrNull(1)) {
                "form_elements" -> {
                    val data = org.json.JSONArray()
                    val included = org.json.JSONArray()
                    form.elements.forEachIndexed { position, element ->
                        val config = JSONObject().put("description", element.description).put("requiredAnswer", element.required)
                        val attributes = JSONObject().put("title", element.title).put("elementType", element.elementType)
                            .put("position", position).put("sectionId", 0).put("config", config)
                        val choices = org.json.JSONArray()
                        element.choices.forEachIndexed { i, label ->
                            val ref = JSONObject().put("type", "element_choices").put("id", "${element.id}-$i")
                            choices.put(ref)
                            included.put(JSONObject(ref.toString()).put("attributes", JSONObject().put("label", label)))
                        }
                        data.put(
                            JSONObject().put("type", "form_elements").put("id", element.id).put("attributes", attributes)
                                .put("relationships", JSONObject().put("element_choices", JSONObject().put("data", choices)))
                        )
                    }
                    respond(ex, 200, JSONObject().put("data", data).put("included", included))
                }
                "submissions" -> {
                    val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
                    val answers = LinkedHashMap<String, MutableList<String>>()
                    ex.requestBody.readBytes().decodeToString().split("--$boundary").forEach { part ->
                        val name = Regex("name=\"answers\\[([^\\]]*)\\]").find(part)?.groupValues?.get(1) ?: return@forEach
                        answers.getOrPut(name) { ArrayList() }.add(part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
                    }
                    if (form.elements.any { it.required && it.elementType != "SECTION" && answers[it.id].isNullOrEmpty() }) {
                        return@createContext respond(ex, 422, JSONObject().put("error", "a required question has no answer"))
                    }
                    val submissions = formV2Submissions.getOrPut(form.id) { java.util.concurrent.CopyOnWriteArrayList() }
                    submissions.add(user.name to answers)
                    respond(ex, 201, JSONObject().put("id", "${form.id}-${submissions.size}"))
                }
                else -> respond(ex, 404, JSONObject().put("error", "not found"))
            }
        }
    }

    private fun respond(ex: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // Class announcements: each school's announcements (its notification section), newest first as added, and per user
    // the ones seen; GET v2/s/{id}/notifications.json gives a page of them (page_no from 1, page_size; all without),
    // POST v2/s/{id}/notifications/seen.json marks all of them seen for the user.

    class Announcement(
        val id: String, val className: String, val content: String, val authorFirstName: String, val authorLastName: String,
        val wards: List<String>, val publishedAt: String, val attachmentCount: Int = 0,
    )

    private val announcements = ConcurrentHashMap<Long, MutableList<Announcement>>()
    private val seenAnnouncements = ConcurrentHashMap<String, MutableSet<String>>()

    /** The announcements of the school [schoolId] (none at first); a test or a run adds them here. */
    fun announcements(schoolId: Long): MutableList<Announcement> =
        announcements.getOrPut(schoolId) { java.util.concurrent.CopyOnWriteArrayList() }

    /** The ids of the announcements that the user [name] has seen. */
    fun seenAnnouncements(name: String): MutableSet<String> = seenAnnouncements.getOrPut(name) { ConcurrentHashMap.newKeySet() }

    private fun announcementEndpoints(s: HttpServer) {
        s.createContext("/v2/s/") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val rest = ex.requestURI.path.removePrefix("/v2/s/")
            val schoolId = rest.substringBefore('/').toLongOrNull()
                ?: return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val list = announcements(schoolId)
            val seen = seenAnnouncements(user.name)
            when {
                rest.endsWith("/notifications/seen.json") && ex.requestMethod == "POST" -> {
                    list.forEach { seen.add(it.id) }
                    respond(ex, 200, JSONObject())
                }
                rest.endsWith("/notifications.json") && ex.requestMethod == "GET" -> {
                    val query = params(ex.requestURI.rawQuery)
                    val size = query["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: list.size.coerceAtLeast(1)
                    val page = query["page_no"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
                    val items = list.drop((page - 1) * size).take(size).map {
                        JSONObject().put("id", it.id).put("className", it.className).put("content", it.content)
                            .put("author", JSONObject().put("firstName", it.authorFirstName).put("lastName", it.authorLastName))
                            .put("wards", org.json.JSONArray(it.wards.map { ward -> JSONObject().put("firstName", ward) }))
                            .put("seen", it.id in seen).put("attachmentCount", it.attachmentCount).put("publishedAt", it.publishedAt)
                    }
                    respond(
                        ex, 200, JSONObject().put("notifications", org.json.JSONArray(items)).put("pageNo", page)
                            .put("totalPages", (list.size + size - 1) / size).put("totalItems", list.size),
                    )
                }
                rest.endsWith("/events.json") && ex.requestMethod == "GET" -> respondEvents(ex, schoolId)
                rest.endsWith("/menus.json") && ex.requestMethod == "GET" -> respondMenus(ex, schoolId)
                rest.contains("/athletics/") && rest.endsWith(".json") && ex.requestMethod == "GET" ->
                    respondGames(ex, schoolId, rest.substringAfter("/athletics/").removeSuffix(".json"))
                // The media home's section: the school's combined feed (its announcements, newest first).
                rest.endsWith("/home.json") && ex.requestMethod == "GET" -> respond(
                    ex, 200, JSONObject().put("meta", JSONObject()).put(
                        "home", JSONObject().put("combined_feed", org.json.JSONArray(list.sortedByDescending { it.publishedAt }.map(::feedEntry))),
                    ),
                )
                else -> respond(ex, 404, JSONObject().put("error", "not_found"))
            }
        }
    }

    // The combined feed: the announcements of all the user's schools, newest first; GET main/api/v1/combined_feed gives a
    // page of them (page from 1, per_page) with the number of pages, GET main/api/v1/combined_feed/{id} one of them.
    private fun feedEntry(it: Announcement) = JSONObject().put("id", it.id).put("content", it.content)
        .put("author", "${it.authorFirstName} ${it.authorLastName}").put("className", it.className)
        .put("publishedAt", it.publishedAt).put("type", "Announcement")

    private fun combinedFeedEndpoint(s: HttpServer) {
        s.createContext("/main/api/v1/combined_feed") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val feed = schools(user.name).flatMap { announcements(it.id) }.sortedByDescending { it.publishedAt }
            val id = ex.requestURI.path.removePrefix("/main/api/v1/combined_feed").removePrefix("/")
            if (id.isNotEmpty()) {
                val entry = feed.firstOrNull { it.id == id } ?: return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
                return@createContext respond(ex, 200, feedEntry(entry))
            }
            val query = params(ex.requestURI.rawQuery)
            val size = query["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: feed.size.coerceAtLeast(1)
            val page = query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            val items = feed.drop((page - 1) * size).take(size).map(::feedEntry)
            respond(ex, 200, JSONObject().put("_embeded", org.json.JSONArray(items)).put("pages", (feed.size + size - 1) / size))
        }
    }

    // Events: each school's events (its events section), each at a start instant ("2026-12-15T10:00:00Z"), all day or
    // timed, of a filter (calendar) or none; GET v2/s/{id}/events.json gives a page of those from a date on ("date",
    // yyyy-MM-dd, in UTC), of one filter ("filter_id") if given, by start (page_no from 1, page_size).

    class Event(val id: Long, val title: String, val startsAt: String, val endsAt: String? = null, val allDay: Boolean = false, val filterId: Long? = null)

    private val events = ConcurrentHashMap<Long, MutableList<Event>>()

    /** The events of the school [schoolId] (none at first); a test or a run adds them here. */
    fun events(schoolId: Long): MutableList<Event> = events.getOrPut(schoolId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun respondEvents(ex: HttpExchange, schoolId: Long) {
        val query = params(ex.requestURI.rawQuery)
        val from = query["date"]?.takeIf { it.isNotEmpty() }
        val filter = query["filter_id"]?.toLongOrNull()
        val found = events(schoolId).filter { from == null || it.startsAt.take(10) >= from }
            .filter { filter == null || it.filterId == filter }.sortedBy { java.time.Instant.parse(it.startsAt) }
        val size = query["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
        val page = query["page_no"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val items = found.drop((page - 1) * size).take(size).map {
            JSONObject().put("id", it.id).put("title", it.title).put("startsAt", it.startsAt).put("endsAt", it.endsAt).put("allDay", it.allDay)
        }
        respond(
            ex, 200, JSONObject().put("events", org.json.JSONArray(items)).put("pageNo", page)
                .put("totalPages", (found.size + size - 1) / size).put("totalItems", found.size),
        )
    }

    // Assignments: each assignment by its id, and each user's submission of it; GET v1/assignments/{id} gives it with
    // the user's submission, POST v1/assignments/{id}/submission {"response": ...} turns the response in (422 where the
    // assignment asks for a submission and the response is blank, or it is already turned in).

    class Assignment(val id: String, val title: String, val description: String = "", val requiresSubmission: Boolean = true)

    /** The assignments, by id (none at first); a test or a run adds them here. */
    val assignments = ConcurrentHashMap<String, Assignment>()

    /** The response each user (by name) turned in, by assignment id. */
    val assignmentSubmissions = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    private fun assignmentJson(assignment: Assignment, user: User): JSONObject {
        val response = assignmentSubmissions[assignment.id]?.get(user.name)
        val submission = JSONObject().put("id", assignment.id + ":" + user.name).put("turnedIn", response != null)
            .put("response", response.orEmpty())
        return JSONObject().put("id", assignment.id).put("title", assignment.title).put("description", assignment.description)
            .put("requiresSubmission", assignment.requiresSubmission).put("submission", submission)
    }

    private fun assignmentEndpoints(s: HttpServer) {
        s.createContext("/v1/assignments/") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val parts = ex.requestURI.path.removePrefix("/v1/assignments/").split("/")
            val assignment = assignments[parts[0]] ?: return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            when {
                parts.size == 1 && ex.requestMethod == "GET" -> respond(ex, 200, assignmentJson(assignment, user))
                parts.getOrNull(1) == "submission" && ex.requestMethod == "POST" -> {
                    val response = JSONObject(ex.requestBody.readBytes().decodeToString()).optString("response")
                    val submitted = assignmentSubmissions.getOrPut(assignment.id) { ConcurrentHashMap() }
                    if (submitted.containsKey(user.name) || (assignment.requiresSubmission && response.isBlank())) {
                        return@createContext respond(ex, 422, JSONObject().put("error", "not_accepted"))
                    }
                    submitted[user.name] = response
                    respond(ex, 200, assignmentJson(assignment, user))
                }
                else -> respond(ex, 404, JSONObject().put("error", "not_found"))
            }
        }
    }

    // Dining: each school's menus by day (yyyy-MM-dd), each with its breakfast, lunch and dinner (any may be absent);
    // GET v2/s/{id}/menus.json?date=... gives the menus of that day.

    class Menu(val breakfast: String? = null, val lunch: String? = null, val dinner: String? = null)

    private val menus = ConcurrentHashMap<Long, ConcurrentHashMap<String, MutableList<Menu>>>()

    /** The menus of the school [schoolId] on [date] (none at first); a test or a run adds them here. */
    fun menus(schoolId: Long, date: String): MutableList<Menu> =
        menus.getOrPut(schoolId) { ConcurrentHashMap() }.getOrPut(date) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun respondMenus(ex: HttpExchange, schoolId: Long) {
        val date = params(ex.requestURI.rawQuery)["date"].orEmpty()
        val items = menus[schoolId]?.get(date).orEmpty().map {
            JSONObject().put("breakfast", it.breakfast).put("lunch", it.lunch).put("dinner", it.dinner)
        }
        respond(ex, 200, org.json.JSONArray(items))
    }

    // Athletics: each school's games of its two lists ("scores", the games played, and "schedule", those to come), each of
    // a sport, at a start ("2026-12-15T18:00:00Z"), home team against away team (with their scores, if played);
    // GET v2/s/{id}/athletics/{list}.json gives a page (page from 1, per_page) of those of the sports in "filters"
    // ("[3,7]"; all where empty) whose title holds "query".

    class Game(
        val id: Long, val title: String, val sportId: Long, val dateTime: String? = null, val homeTeam: String? = null,
        val homeScore: String? = null, val awayTeam: String? = null, val awayScore: String? = null, val address: String? = null,
        val latitude: String? = null, val longitude: String? = null, val isVersus: Boolean = true, val multiLine: Boolean = false,
        val scoreLines: List<String> = emptyList(),
    )

    private val games = ConcurrentHashMap<Long, ConcurrentHashMap<String, MutableList<Game>>>()

    /** The games of the school [schoolId]'s list [list] ("scores" or "schedule"; none at first); a test or a run adds them here. */
    fun games(schoolId: Long, list: String): MutableList<Game> =
        games.getOrPut(schoolId) { ConcurrentHashMap() }.getOrPut(list) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun respondGames(ex: HttpExchange, schoolId: Long, list: String) {
        val query = params(ex.requestURI.rawQuery)
        val sports = query["filters"].orEmpty().removeSurrounding("[", "]").split(',').mapNotNull { it.trim().toLongOrNull() }
        val text = query["query"].orEmpty()
        val found = games[schoolId]?.get(list).orEmpty()
            .filter { (sports.isEmpty() || it.sportId in sports) && it.title.contains(text, ignoreCase = true) }
        val size = query["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
        val page = query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val items = found.drop((page - 1) * size).take(size).map { game ->
            JSONObject().put("id", game.id).put("title", game.title).put("dateTime", game.dateTime).put("homeTeam", game.homeTeam)
                .put("homeScore", game.homeScore).put("awayTeam", game.awayTeam).put("awayScore", game.awayScore)
                .put("address", game.address).put("latitude", game.latitude).put("longitude", game.longitude)
                .put("isVersus", game.isVersus).put("multiLine", game.multiLine)
                .put("scoreLines", org.json.JSONArray(game.scoreLines.mapIndexed { i, line -> JSONObject().put("id", "$i").put("isPrimary", i == 0).put("text", line) }))
        }
        respond(ex, 200, JSONObject().put("scores", org.json.JSONArray(items)).put("totalPages", (found.size + size - 1) / size))
    }

    // The chat audiences: the people of each school (client) whom its users may write to, each with a role ("student",
    // "guardian" or "staff"); GET /v2/clients/{id}/chat/audiences gives a page of them (page_token from 1, page_size),
    // of one role ("roles[]"; "all" for every role) and whose name holds the search text, if any.

    // Each contact may be in some of the classes ([courseIds]); "course_id" (ids joined by commas) keeps the contacts of
    // those classes. GET /v2/users/me/courses gives the signed-in user's own classes (as the class switcher has them).
    class Contact(val id: String, val fullName: String, val role: String, val avatarUrl: String? = null, val courseIds: List<String> = emptyList(), val email: String? = null)

    private val audiences = ConcurrentHashMap<Long, MutableList<Contact>>()

    /** The chat audience of the school [schoolId] (none at first); a test or a run adds them here. */
    fun audience(schoolId: Long): MutableList<Contact> = audiences.getOrPut(schoolId) { java.util.concurrent.CopyOnWriteArrayList() }

    private fun audienceEndpoints(s: HttpServer) {
        s.createContext("/v2/users/me/courses") { ex ->
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val found = classes(user.name).map { JSONObject().put("id", it.id).put("class_name", it.name) }
            respond(ex, 200, JSONObject().put("classes", org.json.JSONArray(found)).put("total_items", found.size).put("total_pages", 1))
        }
        s.createContext("/v2/clients/") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val rest = ex.requestURI.path.removePrefix("/v2/clients/")
            val schoolId = rest.substringBefore('/').toLongOrNull()
            val member = rest.substringAfter('/').removePrefix("chat/audiences/").takeIf { schoolId != null && it != rest.substringAfter('/') }
            if (member != null) return@createContext audienceMember(ex, schoolId!!, member)
            if (schoolId == null || rest.substringAfter('/') != "chat/audiences") return@createContext respond(ex, 404, JSONObject().put("error", "not_found"))
            val query = params(ex.requestURI.rawQuery)
            val role = query["roles[]"]
            val search = query["search"]?.lowercase()
            val found = audience(schoolId).filter { role == null || role == "all" || it.role == role }
                .filter { search == null || search in it.fullName.lowercase() }
                .filter { contact -> query["course_id"]?.split(',')?.any { it in contact.courseIds } ?: true }
            val size = query["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
            val page = query["page_token"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            val pages = (found.size + size - 1) / size
            val users = found.drop((page - 1) * size).take(size).map {
                JSONObject().put("id", it.id).put("chat_user_id", it.id).put("full_name", it.fullName).put("role", it.role)
                    .put("avatar_url", it.avatarUrl).put("client_ids", org.json.JSONArray(listOf(schoolId)))
            }
            respond(
                ex, 200, JSONObject().put("users", org.json.JSONArray(users)).put("total_items", found.size).put("total_pages", pages)
                    .put("next_page_token", if (page < pages) page + 1 else null).put("previous_page_token", if (page > 1) page - 1 else null),
            )
        }
    }

    /** One member of a school's audience (GET /v2/clients/{id}/chat/audiences/{user_id}), by their chat user id. */
    // GET /v2/clients/{id}/chat/audiences/{user_id}: one contact in full, with the classes that the signed-in user shares
    // with them (their own classes among the contact's); 404 for one the school doesn't have.
    private fun audienceMember(ex: HttpExchange, schoolId: Long, userId: String) {
        val it = audience(schoolId).find { it.id == userId } ?: return respond(ex, 404, JSONObject().put("error", "not_found"))
        val shared = signedIn(ex)?.let { user -> classes(user.name).filter { c -> c.id in it.courseIds } }.orEmpty()
            .map { c -> JSONObject().put("id", c.id).put("class_name", c.name) }
        respond(
            ex, 200, JSONObject().put("id", it.id).put("chat_user_id", it.id).put("full_name", it.fullName).put("role", it.role)
                .put("email", it.email).put("avatar_url", it.avatarUrl).put("client_ids", org.json.JSONArray(listOf(schoolId)))
                .put("shared_classes", org.json.JSONArray(shared)),
        )
    }

    // The chat facade's calls, done on the chat service (the app's in-memory chat client, its server side), as the
    // signed-in user (their chat user id is their name): channels made (messaging, with a new channel id), renamed, their
    // members added and removed and a member's automatic translation set; messages deleted, reported to the moderators
    // (the message's extra data "report" then holds the report's id as its "status", which a withdrawal removes) and the
    // chat users created or renamed. Broadcasts are not served (nothing in the app builds their parts).
    /** The moderation reports filed, by id: the request's fields, its reporter (user name) and its status. */
    val moderationReports = ConcurrentHashMap<Int, JSONObject>()
    private val chatIds = java.util.concurrent.atomic.AtomicInteger()

    private fun chatServiceEndpoints(s: HttpServer) {
        fun chat(ex: HttpExchange, work: (User, io.getstream.chat.android.client.ChatClient.Server, JSONObject) -> Unit) {
            val user = signedIn(ex) ?: return respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val service = io.getstream.chat.android.client.ChatClient.instanceOrNull()?.server
                ?: return respond(ex, 503, JSONObject().put("error", "no_chat_service"))
            val body = ex.requestBody.readBytes().decodeToString().ifEmpty { "{}" }
            synchronized(service) { work(user, service, JSONObject(body)) }
        }
        fun ids(body: JSONObject) = body.getJSONArray("members").let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("member_id") } }
        s.createContext("/api/v1/chat/channels") { ex ->
            chat(ex) { user, service, body ->
                val parts = ex.requestURI.path.removePrefix("/api/v1/chat/channels").trim('/').split('/').filter { it.isNotEmpty() }
                val cid = parts.firstOrNull()?.let { "messaging:$it" }
                when {
                    parts.isEmpty() && ex.requestMethod == "POST" -> {
                        val channel = service.createChannel(user.name, UUID.randomUUID().toString(), body.optString("name"))
                        val members = channel.members.map { JSONObject().put("id", chatIds.incrementAndGet()).put("member_id", it.user.id) }
                        respond(
                            ex, 200, JSONObject().put(
                                "data", JSONObject().put("id", chatIds.incrementAndGet()).put("channel_id", channel.id).put("name", channel.name)
                                    .put("owner_id", user.name).put("members", org.json.JSONArray(members)),
                            ),
                        )
                    }
                    parts.size == 1 && ex.requestMethod == "PATCH" ->
                        if (service.rename(cid!!, body.optString("name")) == null) respond(ex, 404, JSONObject()) else respond(ex, 200, JSONObject())
                    parts.size == 2 && parts[1] == "members" -> {
                        val changed = when (ex.requestMethod) {
                            "POST" -> service.changeMembers(cid!!, ids(body), emptyList())
                            "DELETE" -> service.changeMembers(cid!!, emptyList(), ids(body))
                            else -> return@chat respond(ex, 405, JSONObject().put("error", "method"))
                        }
                        if (changed == null) respond(ex, 404, JSONObject()) else respond(ex, 200, JSONObject())
                    }
                    parts.size == 3 && parts[1] == "members" && ex.requestMethod == "PUT" ->
                        if (service.setMemberData(cid!!, parts[2], "auto_translate", body.getBoolean("auto_translate"))) respond(ex, 200, JSONObject())
                        else respond(ex, 404, JSONObject())
                    else -> respond(ex, 404, JSONObject().put("error", "not_found"))
                }
            }
        }
        s.createContext("/api/v1/chat/messages/") { ex ->
            chat(ex) { _, service, _ ->
                val id = ex.requestURI.path.removePrefix("/api/v1/chat/messages/")
                if (ex.requestMethod != "DELETE") respond(ex, 405, JSONObject().put("error", "method"))
                else if (service.deleteMessage(id)) respond(ex, 200, JSONObject()) else respond(ex, 404, JSONObject())
            }
        }
        // The moderators' reports: POST files one (by the signed-in user; a message that they already reported, or a
        // report without its message or reason, is refused); PATCH .../{id}/withdraw withdraws one.
        s.createContext("/api/v1/chat/moderation_reports") { ex ->
            chat(ex) { user, service, body ->
                val path = ex.requestURI.path.removePrefix("/api/v1/chat/moderation_reports").trim('/')
                if (path.isEmpty() && ex.requestMethod == "POST") {
                    val messageId = body.optString("chat_message_id")
                    if (messageId.isEmpty() || body.optString("target").isEmpty() ||
                        moderationReports.values.any { it.getString("reporter") == user.name && it.getString("chat_message_id") == messageId }
                    ) return@chat respond(ex, 422, JSONObject().put("error", "unprocessable"))
                    val id = moderationReports.size + 1
                    moderationReports[id] = body.put("id", id).put("reporter", user.name).put("status", "open")
                    service.setMessageData(messageId, "report", mapOf("status" to id))
                    return@chat respond(ex, 201, JSONObject().put("data", body))
                }
                val report = path.removeSuffix("/withdraw").toIntOrNull()?.let { moderationReports[it] }
                if (!path.endsWith("/withdraw") || ex.requestMethod != "PATCH" || report == null) return@chat respond(ex, 404, JSONObject())
                report.put("status", "withdrawn")
                service.setMessageData(report.getString("chat_message_id"), "report", null)
                respond(ex, 200, JSONObject().put("data", report))
            }
        }
        s.createContext("/api/v1/chat/upsert_users") { ex ->
            chat(ex) { _, service, body ->
                val users = body.getJSONArray("users")
                (0 until users.length()).map { users.getJSONObject(it) }.forEach { service.upsertUser(it.getString("id"), it.optString("name").ifEmpty { null }) }
                respond(ex, 200, JSONObject())
            }
        }
    }

    // The members' notification schedules: a user with a schedule is out of reach (their pause message tells until
    // when); GET /v2/notification_schedules gives those of the "user_ids[]" asked for that have one.
    class Schedule(val reachabilityStatus: String, val pauseMessage: String? = null)

    /** The notification schedule of each chat user id that has one (none at first). */
    val notificationSchedules = ConcurrentHashMap<String, Schedule>()

    private fun scheduleEndpoints(s: HttpServer) {
        s.createContext("/v2/notification_schedules") { ex ->
            signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val ids = ex.requestURI.rawQuery.orEmpty().split('&').map { URLDecoder.decode(it, "UTF-8") }
                .filter { it.startsWith("user_ids[]=") }.map { it.substringAfter('=') }
            val found = ids.mapNotNull { id -> notificationSchedules[id]?.let { id to it } }.map { (id, it) ->
                JSONObject().put("user_id", id).put("reachability_status", it.reachabilityStatus).put("pause_message", it.pauseMessage)
            }
            respond(ex, 200, JSONObject().put("data", org.json.JSONArray(found)))
        }
    }

    /** The chat token issued to each user (by user name), which the chat service would check at connect. */
    val chatTokens = ConcurrentHashMap<String, String>()

    // The chat service's user tokens: POST api/v1/chat/user_tokens gives the signed-in user theirs (made on first ask).
    private fun chatEndpoints(s: HttpServer) {
        s.createContext("/api/v1/chat/user_tokens") { ex ->
            if (ex.requestMethod != "POST") return@createContext respond(ex, 405, JSONObject().put("error", "method"))
            val user = signedIn(ex) ?: return@createContext respond(ex, 401, JSONObject().put("error", "unauthorized"))
            val token = chatTokens.getOrPut(user.name) { UUID.randomUUID().toString() }
            respond(ex, 200, JSONObject().put("data", JSONObject().put("token", token)))
        }
        chatServiceEndpoints(s)
    }
}
