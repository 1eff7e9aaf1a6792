package forms

/**
 * Several small classes stand merged under this name; kind says which one an instance is (0: a component splice of
 * a SCTE-35 splice insert). INSTANCE is the shared one.
 */
class FormsV2Mapper(val kind: Int) {
    companion object {
        @JvmField
        val INSTANCE = FormsV2Mapper(0)
    }
}
