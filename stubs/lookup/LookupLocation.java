// Stand-in for kotlin-reflect's LookupLocation (incremental.components.LookupLocation) under a made-up name: where a
// lookup comes from.
package lookup;

public interface LookupLocation {
}
