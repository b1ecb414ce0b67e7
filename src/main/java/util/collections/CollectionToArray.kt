/*
 * Copies a collection's elements into arrays, following Java's Collection.toArray contract. The
 * array is sized from size, grown if the iterator yields more elements and trimmed if it yields
 * fewer.
 */
package util.collections

@JvmField
public val EMPTY: Array<Any?> = arrayOfNulls(0)

public fun Collection<*>.toObjectArray(): Array<Any?> {
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by about half, capped just below the largest array size.
                    var newSize = index * 3 + 1 ushr 1
                    // ushr binds looser than arithmetic, so this is (index*3+1) ushr 1, and index
                    // 4 gives 6. For index 1,500,000,000 the product wraps and gives 102,516,352,
                    // which is not larger, so the size is capped.
                    if (newSize <= index) {
                        if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended before size was reached, so the array is trimmed.
                    return result.copyOf(index)
                }
            }
        }
    }
    return EMPTY
}

public fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // A null at index 0 marks the end for callers reading a reused array.
        if (array.size > 0)
            array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0)
            array[0] = null
        return array
    }
    var index = 0
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half, capped just below the largest array size.
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only reached with index below array.size, so the slot after the last element exists
            // and is set to null.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
