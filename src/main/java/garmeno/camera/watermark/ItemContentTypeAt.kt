/*
 * Turns a per-item content type function into a lookup by list index.
 */
package garmeno.camera.watermark

class ItemContentTypeAt<T, C>(
    private val contentType: (T) -> C,
    private val items: List<T>,
) : (Int) -> C {
    override fun invoke(index: Int): C = contentType(items[index])
}
