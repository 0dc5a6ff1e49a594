package garmeno.camera.watermark

/** `items` 默认的 `contentType`：恒返回 null 的单例 `(Any?) -> Nothing?`。 */
object NullContentType : (Any?) -> Nothing? {
    /**
     * Null puts every item in the same content type for slot reuse.
     */
    override fun invoke(item: Any?): Nothing? = null
}
