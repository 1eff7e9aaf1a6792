// Replacement for the query filters of Stream's chat SDK (io.getstream.chat.android.models.FilterObject and
// Filters), not served here: the filters the app passes to channel, member, message and draft queries, which the
// in-memory ChatClient evaluates against the fields of its models (fieldValue).
package io.getstream.chat.android.models

sealed class FilterObject {
    /** True when [item] passes; a list field passes an equality or "in" test when it holds a value tested for. */
    abstract fun matches(item: Any): Boolean
}

data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(item: Any) = fieldMatches(fieldValue(item, fieldName), setOf(value))
}

data class NotEqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(item: Any) = !fieldMatches(fieldValue(item, fieldName), setOf(value))
}

data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(item: Any) = fieldMatches(fieldValue(item, fieldName), values)
}

data class AutocompleteFilterObject(val fieldName: String, val value: String) : FilterObject() {
    override fun matches(item: Any) =
        (fieldValue(item, fieldName) as? String)?.split(' ')?.any { it.startsWith(value, ignoreCase = true) } == true
}

/** The field is set: not null, and (a list such as a message's attachments) not empty, as the service stores none. */
data class ExistsFilterObject(val fieldName: String) : FilterObject() {
    override fun matches(item: Any) = fieldValue(item, fieldName).let { it != null && (it as? Collection<*>)?.isEmpty() != true }
}

data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(item: Any) = filterObjects.all { it.matches(item) }
}

data class OrFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(item: Any) = filterObjects.any { it.matches(item) }
}

object NeutralFilterObject : FilterObject() {
    override fun matches(item: Any) = true
}

object Filters {
    @JvmStatic fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
    @JvmStatic fun ne(fieldName: String, value: Any): FilterObject = NotEqualsFilterObject(fieldName, value)
    @JvmStatic fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())
    @JvmStatic fun autocomplete(fieldName: String, value: String): FilterObject = AutocompleteFilterObject(fieldName, value)
    @JvmStatic fun exists(fieldName: String): FilterObject = ExistsFilterObject(fieldName)
    @JvmStatic fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
    @JvmStatic fun or(vararg filters: FilterObject): FilterObject = OrFilterObject(filters.toSet())
    @JvmStatic fun neutral(): FilterObject = NeutralFilterObject
}

private fun fieldMatches(field: Any?, values: Set<Any>): Boolean = when (field) {
    null -> false
    is Collection<*> -> field.any { it in values }
    else -> field in values
}

/** The value of a model field by the name that queries use; list fields give ids (members give user ids). */
fun fieldValue(item: Any, fieldName: String): Any? = when (item) {
    is Channel -> when (fieldName) {
        "id" -> item.id
        "type" -> item.type
        "cid" -> item.cid
        "name" -> item.name
        "members" -> item.members.map { it.user.id }
        "member_count" -> item.memberCount
        "hidden" -> item.hidden ?: false
        "created_at" -> item.createdAt
        "updated_at" -> item.updatedAt
        "last_message_at", "last_updated" -> item.lastMessageAt ?: item.createdAt
        "pinned" -> item.membership?.pinnedAt != null
        "archived" -> item.membership?.archivedAt != null
        "created_by_id" -> item.createdBy.id
        else -> item.extraData[fieldName]
    }
    is Member -> when (fieldName) {
        "id", "user_id" -> item.user.id
        "name" -> item.user.name
        "role", "channel_role" -> item.channelRole
        "created_at" -> item.createdAt
        else -> item.extraData[fieldName] ?: item.user.extraData[fieldName]
    }
    is Message -> when (fieldName) {
        "id" -> item.id
        "cid" -> item.cid
        "text" -> item.text
        "type" -> item.type
        "user_id" -> item.user.id
        "parent_id" -> item.parentId
        "pinned" -> item.pinned
        "created_at" -> item.createdAt
        "pinned_at" -> item.pinnedAt
        "attachments" -> item.attachments.mapNotNull { it.type }
        else -> item.extraData[fieldName]
    }
    is DraftMessage -> when (fieldName) {
        "id" -> item.id
        "cid", "channel_cid" -> item.cid
        "parent_id" -> item.parentId
        else -> item.extraData[fieldName]
    }
    is User -> when (fieldName) {
        "id" -> item.id
        "name" -> item.name
        "role" -> item.role
        else -> item.extraData[fieldName]
    }
    else -> null
}
