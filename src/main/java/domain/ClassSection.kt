package domain

import androidx.annotation.StringRes
import com.branelor.app.R

/** The section tabs of a class page, each with its title. */
enum class ClassSection(@StringRes val titleRes: Int) {
    STREAMS(R.string.class_section_streams),
    CLASSWORK(R.string.class_section_classwork),
    FORMS(R.string.class_section_forms),
    BEHAVIOR(R.string.class_section_behavior),
}
