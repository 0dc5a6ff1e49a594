/*
 * Test helpers that act out the phone around MainActivity under Robolectric and give the UI tests
 * short verbs. grantingLocation wraps the Compose rule so permissions are in place before the
 * activity starts. playDevice then sends a sticky battery broadcast and a GPS fix, which
 * AddressGeocoder turns into a fixed address, and it waits until that address is on screen.
 * takePicture and savedPicture work as a pair: the first answers the capture intent with a bitmap,
 * and the second waits for the file the app writes and decodes it.
 */
package garmeno.camera.watermark

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Environment
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's part, played through Robolectric: permissions, a location fix with an address, the battery. */
fun grantingLocation(rule: TestRule): RuleChain = RuleChain.outerRule(object : TestWatcher() {
    // RuleChain runs the outer rule first, so the grant happens before the wrapped Compose rule
    // launches the activity, which then starts with location allowed.
    override fun starting(description: Description) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}).around(rule)

/** Every Geocoder answers with [address] (Robolectric's own shadow keeps its answer per instance). */
@Implements(Geocoder::class)
class AddressGeocoder {
    // Ignores the coordinates and maxResults: every lookup returns one Address whose first line is
    // the shared address.
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, address) })

    companion object {
        // Kept in the companion so every Geocoder instance and playDevice's wait read the same
        // value; changing it changes the place text the tests expect.
        var address = "北京市东城区东长安街"

        // isPresent is static on Geocoder, hence @JvmStatic here; under this shadow it always
        // answers true.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}

/**
 * The defaults of 45 out of 50 give the 90% battery reading that the other tests expect.
 */
fun AndroidComposeTestRule<*, MainActivity>.playDevice(batteryLevel: Int = 45, batteryScale: Int = 50) {
    // The battery broadcast is sticky, as on a device: a receiver registered later still gets it.
    @Suppress("DEPRECATION")
    activity.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, batteryLevel)
            .putExtra(BatteryManager.EXTRA_SCALE, batteryScale)
    )
    // The fix goes through the shadow of the activity's own location manager. The coordinates
    // reach AddressGeocoder, whose answer does not depend on them.
    shadowOf(activity.locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 39.9042
        longitude = 116.4074
        time = System.currentTimeMillis()
    })
    // Returns only once the place line shows the geocoded address, so callers can count on the
    // location being resolved; it fails after 10 seconds.
    waitForText("地点：${AddressGeocoder.address}")
}

/** The switch of a panel row, scrolled into view */
fun AndroidComposeTestRule<*, *>.switchOf(label: String): SemanticsNodeInteraction {
    // Scrolling first brings the row into the composition and onto the screen. The switch is then
    // the toggleable node whose parent carries the label, so the label's text alone, without a
    // switch beside it, is not picked.
    onNodeWithTag("panel").performScrollToNode(hasText(label))
    return onNode(isToggleable() and hasParent(hasText(label)))
}

/** Taps the shutter and answers the camera app's capture intent with [picture] */
fun AndroidComposeTestRule<*, MainActivity>.takePicture(picture: Bitmap) {
    onNodeWithText("拍照").performClick()
    val shadow = shadowOf(activity)
    // Takes the intent that the shutter started for a result and answers it with RESULT_OK and the
    // bitmap under the "data" extra, the form in which a camera app returns a small picture.
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
    waitForIdle()
}

/** The JPEG the app saved, once the camera executor has written it */
fun AndroidComposeTestRule<*, MainActivity>.savedPicture(): Bitmap {
    val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    // Waits up to 10 s for a file that has content, then awaits an empty task on the camera
    // executor before reading; single() fails if the folder holds more or fewer than one file.
    waitUntil(10_000) { dir.listFiles().orEmpty().any { it.length() > 0 } }
    activity.cameraExecutor.submit {}.get()
    val jpeg = dir.listFiles()!!.single().readBytes()
    return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
}

/**
 * Reads the settings JSON stored under WATERMARK_SETTINGS_KEY back through the activity's own
 * Gson, so tests check what was persisted rather than what is shown.
 */
fun savedSettings(activity: MainActivity): WatermarkSettings =
    activity.gson.fromJson(activity.sharedPreferences.getString(WATERMARK_SETTINGS_KEY, null), WatermarkSettings::class.java)

/**
 * Polls for up to 10 s for a node whose text equals text, or contains it when substring is true.
 */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
