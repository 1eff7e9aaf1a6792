// Stand-in for an SDK's internal logger interface (as Datadog's InternalLogger) under a made-up name; LoggerImpl is it.
package logging

interface Logger
