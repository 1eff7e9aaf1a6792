// Stream log's priority (io.getstream.log.Priority) under the made-up package `logging`: the real enum.
package logging

typealias Priority = io.getstream.log.Priority
