// Stand-ins for Room's schema description (androidx.room.util.TableInfo and its Column, ForeignKey and Index) under a
// made-up package: the real classes. ColumnInfo(...) takes the column's arguments in the order the schema delegate
// writes them (primary-key position, where it was created from, name, type, default value, not null).
package tableinfo

typealias TableInfo = androidx.room.util.TableInfo
typealias ColumnInfo = androidx.room.util.TableInfo.Column
typealias ForeignKeyInfo = androidx.room.util.TableInfo.ForeignKey
typealias IndexInfo = androidx.room.util.TableInfo.Index

fun ColumnInfo(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean): ColumnInfo =
    androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
