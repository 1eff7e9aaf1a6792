/*
 * Intent that carries the ClassSection for ClassSectionViewModel's OnChangeSection handler.
 */
package classdetail

import domain.ClassSection

data class OnChangeSection(val section: ClassSection) : ClassDetailIntent()
