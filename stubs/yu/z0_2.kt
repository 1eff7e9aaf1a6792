// Stand-in for kotlinx.coroutines' Job under its minified name (a type alias for the real one).
package yu

typealias z0_2 = kotlinx.coroutines.Job
