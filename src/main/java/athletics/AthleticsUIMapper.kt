package athletics

/**
 * Several small classes stand merged under this name; kind says which one an instance is (13: a component splice
 * of a SCTE-35 splice schedule event).
 */
class AthleticsUIMapper(val kind: Int)
