package listeners

/** A listener that an [app.registry.Registrar] takes (the first commit calls no member of it). */
interface ApiListener
