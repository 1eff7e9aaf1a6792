package app.rum.writer

/** Where RumEventWriter's events are written; the first commit calls none of its members yet. */
class RumDataWriter
