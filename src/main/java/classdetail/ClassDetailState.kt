/*
 * Screen state for ClassSectionViewModel: current class name, search visibility, listed sections
 * and selected tab.
 */
package classdetail

import domain.ClassSection

data class ClassDetailState(
    val currentClassName: String,
    val isSearchVisible: Boolean,
    val sections: List<ClassSection>,
    val tabSection: ClassSection,
)
