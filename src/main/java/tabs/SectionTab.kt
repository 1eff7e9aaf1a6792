package tabs

import domain.ClassSection

/** A tab of the class page, showing the section [item]. */
data class SectionTab(val item: ClassSection)
