/*
 * Turns a per-item key function into a lookup by list index.
 */
package garmeno.camera.watermark

class ItemKeyAt<T, K>(
    private val key: (T) -> K,
    private val items: List<T>,
) : (Int) -> K {
    override fun invoke(index: Int): K = key(items[index])
}
