package app.group

import kotlin.text.MatchGroup as Group
import kotlin.text.MatchGroupCollection as GroupContainer
import kotlin.text.MatchNamedGroupCollection as MutableGroupContainer

/**
 * Returns the group with the given [name]; throws when the container does not support lookup by name.
 */
@SinceKotlin(version = "1.2")
fun GroupContainer.findGroupByName(name: String): Group? {
    // Only a MutableGroupContainer supports lookup by name; any other container throws instead of
    // returning null.
    val mutableGroupContainer = this as? MutableGroupContainer ?: throw UnsupportedOperationException(
        "Retrieving groups by name is not supported on this platform."
    )
    return mutableGroupContainer.get(name)
}
