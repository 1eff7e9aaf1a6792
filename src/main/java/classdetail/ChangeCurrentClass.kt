/*
 * Event that carries one ClassRoom for ClassDetailEvent handlers.
 */
package classdetail

import domain.ClassRoom

data class ChangeCurrentClass(
    val classRoom: ClassRoom,
) : ClassDetailEvent
