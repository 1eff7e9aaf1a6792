// Stand-in for a GraphQL client's JSON reader, which app.subscriptions.AttachmentsHelper's scalar adapter reads.
package app.graphql.json

class DataReader(private val text: String) {
    override fun toString(): String = text
}
