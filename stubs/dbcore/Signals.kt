// Stand-ins under made-up names: Signals is androidx.room.RoomOpenDelegate.ValidationResult (whether the schema found
// matches, with the expected and found tables), PageHint is androidx.room.RoomDatabase.
package dbcore

typealias Signals = androidx.room.RoomOpenDelegate.ValidationResult
typealias PageHint = androidx.room.RoomDatabase
