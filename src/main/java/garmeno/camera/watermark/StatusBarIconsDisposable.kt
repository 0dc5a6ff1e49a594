/*
 * Effect result with an empty dispose, so disposal takes no action.
 */
package garmeno.camera.watermark

import androidx.compose.runtime.DisposableEffectResult

class StatusBarIconsDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
