// Stand-in for Firebase's component registry (com.google.firebase.components, served on Google's repository only):
// a component (its name and factory), the factory that creates it from the container, and a registrar's components.
package com.google.firebase.components

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

interface ComponentContainer {
    fun <T> get(type: Class<T>): T?
}

class Component<T>(val name: String?, val factory: ComponentFactory<T>) {
    fun withFactory(factory: ComponentFactory<T>): Component<T> = Component(name, factory)
}

interface ComponentRegistrar {
    val components: List<Component<*>>
}
