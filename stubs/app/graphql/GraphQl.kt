// Stand-in for a GraphQL client's scalar adapter (a value parsed from the reader, with the custom scalar adapters),
// which app.subscriptions.AttachmentsHelper implements.
package app.graphql

import app.graphql.json.DataReader

class ScalarAdapters

interface ScalarAdapterHolder {
    fun parse(reader: DataReader, customScalarAdapters: ScalarAdapters): Any
}
