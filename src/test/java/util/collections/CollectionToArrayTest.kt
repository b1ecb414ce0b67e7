/*
 * Tests the package's collection-to-array helpers against a collection whose size disagrees with
 * its iterator, to show the results follow what the iterator actually yields.
 */
package util.collections

import org.junit.Assert.*
import org.junit.Test

class CollectionToArrayTest {
    // size() lies
    private class Lying(private val told: Int, private vararg val items: Any?) : AbstractCollection<Any?>() {
        override val size get() = told
        override fun iterator() = items.iterator()
    }

    @Test fun toObjectArrayFollowsTheIterator() {
        // When the iterator yields nothing, the shared EMPTY instance comes back whatever size
        // claims; otherwise the array grows or shrinks to the yielded count.
        assertSame(EMPTY, Lying(0, "a").toObjectArray())
        assertSame(EMPTY, Lying(3).toObjectArray())
        assertArrayEquals(arrayOf("a", "b", "c", "d"), Lying(2, "a", "b", "c", "d").toObjectArray())
        assertArrayEquals(arrayOf("a"), Lying(4, "a").toObjectArray())
    }

    @Test fun toTypedArrayNullEndsCallersArrayAndTrimsNewOne() {
        val mine = arrayOf<Any?>("x", "x", "x")
        // Items that fit are written into the caller's array, then a null goes just after the last
        // one: one item gives a, null, and the third x is untouched.
        assertSame(mine, Lying(1, "a").toTypedArray(mine))
        assertArrayEquals(arrayOf("a", null, "x"), mine)
        // Zero items put the null at index 0.
        assertSame(mine, Lying(2).toTypedArray(mine))
        assertArrayEquals(arrayOf(null, null, "x"), mine)
        // A target array that is too small gives a new array sized to the items yielded, here 2
        // and 4, not to size.
        assertArrayEquals(arrayOf("a", "b"), Lying(5, "a", "b").toTypedArray(arrayOfNulls(1)))
        assertArrayEquals(arrayOf("a", "b", "c", "d"), Lying(2, "a", "b", "c", "d").toTypedArray(arrayOfNulls(1)))
    }
}
