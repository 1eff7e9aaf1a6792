package forms

import com.branelor.api.models.PagingMeta

/**
 * Several small classes stand merged under this name; kind says which one an instance is (0: a component splice of
 * a SCTE-35 splice insert). INSTANCE is the shared one.
 */
class FormsV2Mapper(val kind: Int) {
    companion object {
        @JvmField
        val INSTANCE = FormsV2Mapper(0)

        /** A list's paging as the backend sends it, or none (no pages) where it sends none. */
        @JvmStatic
        fun mapMeta(meta: PagingMeta?): PagingMeta = meta ?: PagingMeta(0, 0)
    }
}
