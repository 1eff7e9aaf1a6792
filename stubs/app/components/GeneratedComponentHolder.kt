// Stand-in for Hilt's GeneratedComponentManager under the project's name: an object that holds a generated component.
package app.components

import dagger.hilt.internal.GeneratedComponentManager

interface GeneratedComponentHolder : GeneratedComponentManager<Any>
