/*
 * Builds the camera screen. Watermark settings live in Compose state and are mirrored to
 * SharedPreferences as Gson JSON. Live time, battery level, accelerometer orientation, location
 * with a reverse-geocoded address, and weather are turned into the watermark lines shown over the
 * preview area. The shutter starts the system camera's preview-bitmap contract. The returned
 * picture is either saved at once on cameraExecutor, with lines frozen at capture time, or held in
 * editing state until the edit dialog saves it. Every settings change, including dragging the
 * overlay to a custom spot, goes through onSettingsChange so state and storage stay in step.
 */
package garmeno.camera.watermark

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.ui.text.font.FontStyle as TextFontStyle

/** sharedPreferences 中保存 WatermarkSettings（Gson JSON）的键 */
const val WATERMARK_SETTINGS_KEY = "watermark_settings"

/**
 * 相机主界面：实时水印预览、各面板入口与快门。
 * 照片来自系统相机应用（TakePicturePreview），绘制与写文件在 cameraExecutor 上进行。
 */
@Composable
fun CameraScreen(
    cameraExecutor: ExecutorService,
    sharedPreferences: SharedPreferences,
    gson: Gson,
    sensorManager: SensorManager,
    locationManager: LocationManager,
    vibrator: Vibrator,
    themeManager: ThemeManager
) {
    // One context serves receiver registration, the permission check, the Geocoder and the toasts.
    val context = LocalContext.current
    // This scope belongs to the composition. Geocoding jobs launched from the location callback
    // are cancelled when CameraScreen leaves composition.
    val scope = rememberCoroutineScope()

    // Read once per composition lifetime. A missing key gives default WatermarkSettings, and a
    // stored string is parsed by Gson. Any change that bypasses onSettingsChange would show on
    // screen but be lost on the next start.
    var settings by remember {
        mutableStateOf(
            sharedPreferences.getString(WATERMARK_SETTINGS_KEY, null)
                ?.let { gson.fromJson(it, WatermarkSettings::class.java) } ?: WatermarkSettings()
        )
    }
    // This is the single write path. It sets the Compose state first, so the preview recomposes,
    // then re-serialises the whole object and stores it asynchronously with apply().
    val onSettingsChange: (WatermarkSettings) -> Unit = {
        settings = it
        sharedPreferences.edit().putString(WATERMARK_SETTINGS_KEY, gson.toJson(it)).apply()
    }
    // The style panel edits the first category; the others are kept as they are.
    val onCategoryChange: (WatermarkCategory) -> Unit = {
        onSettingsChange(settings.copy(categories = (listOf(it) + settings.categories.drop(1)).toMutableList()))
    }

    // 时间：每秒刷新
    var currentTime by remember { mutableStateOf(Date()) }
    // Keyed on Unit, so one loop starts with the screen and ends when it leaves composition. Each
    // tick replaces currentTime, which recomposes and rebuilds the lines, so the preview clock
    // trails real time by at most about one second.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            currentTime = Date()
        }
    }

    // 电量
    val batteryLevel = remember { mutableStateOf(0) }
    // Registered once for the screen's lifetime. batteryLevel reads 0 until the receiver first
    // writes into it. The value of the block is the disposal object that DisposableEffect runs
    // when the screen leaves composition.
    DisposableEffect(Unit) {
        val receiver = BatteryLevelReceiver(batteryLevel)
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        ReceiverDisposable(context, receiver)
    }

    // 方向
    val deviceOrientation = remember { mutableStateOf(DeviceOrientation()) }
    // On a device without an accelerometer, getDefaultSensor returns null, nothing is registered,
    // and deviceOrientation keeps its default value.
    DisposableEffect(Unit) {
        val listener = SensorOrientationListener(deviceOrientation)
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        SensorDisposable(sensorManager, listener)
    }

    // 位置：获得权限后持续更新，地址由 Geocoder 反查
    var hasLocationPermission by remember {
        // The initial value checks only the fine-location grant, so a device with just coarse
        // location granted starts as false here.
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    // Any granted entry counts. Granting only coarse location still sets hasLocationPermission to
    // true, which restarts the location effect below.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> hasLocationPermission = result.values.any { it } }
    val requestLocationPermission = {
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
    // Asks once, on first composition. After a denial, the notice card below offers the same
    // request again.
    LaunchedEffect(Unit) {
        if (!hasLocationPermission) requestLocationPermission()
    }
    var locationInfo by remember { mutableStateOf(LocationInfo()) }
    val locationListener = remember { mutableStateOf<LocationListener?>(null) }
    // Keyed on the permission flag. When it turns true, the effect restarts and registers a
    // listener. When it is false, nothing is registered, but a disposal object is still returned
    // as DisposableEffect requires.
    DisposableEffect(hasLocationPermission) {
        if (hasLocationPermission) {
            // Each fix is published twice: first right away with placeholder address text, then
            // again once geocoding has filled in the address, city, district and street.
            val listener = LocationListener { location ->
                val fix = LocationInfo(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    address = "正在获取位置...",
                    isAvailable = true,
                    lastUpdateTime = System.currentTimeMillis()
                )
                locationInfo = fix
                scope.launch {
                    // Geocoder.getFromLocation blocks, so it runs on the IO dispatcher. The result
                    // is assigned back inside the composition scope.
                    locationInfo = withContext(Dispatchers.IO) { geocode(Geocoder(context, Locale.CHINA), fix) }
                }
            }
            // Kept in state so the disposal object can reach the exact listener that was
            // registered.
            locationListener.value = listener
            // Only enabled providers are asked, with updates at most every 5000 ms and only after
            // at least 10 m of movement. If neither GPS nor network is enabled, no fix arrives and
            // locationInfo stays unavailable.
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .filter { locationManager.isProviderEnabled(it) }
                .forEach { locationManager.requestLocationUpdates(it, 5000L, 10f, listener) }
        }
        LocationDisposable(locationListener, locationManager)
    }

    // 天气：打开天气且已定位时获取
    var weatherInfo by remember { mutableStateOf(WeatherInfo()) }
    // An empty category list falls back to a default category, so the weather toggle and
    // showLabels can always be read here.
    val category = settings.categories.firstOrNull() ?: WatermarkCategory()
    // The keys are the toggle and availability, not the coordinates. Weather is fetched when both
    // become true and is not fetched again as the device moves.
    LaunchedEffect(category.showWeather, locationInfo.isAvailable) {
        if (category.showWeather && locationInfo.isAvailable) {
            weatherInfo = OpenMeteoWeatherService.fetchWeather(locationInfo.latitude, locationInfo.longitude)
        }
    }

    // The same lines serve the preview (now) and a picture (when it was taken).
    val linesAt = { time: Date, location: LocationInfo, weather: WeatherInfo ->
        MultiLineWatermarkBuilder.getNonEmptyLines(
            MultiLineWatermarkBuilder.buildWatermarkData(settings, time, location, weather, batteryLevel.value, Build.MODEL)
        )
    }
    // Recomputed on every recomposition, including each one-second tick, from the current settings
    // and the latest battery value.
    val lines = linesAt(currentTime, locationInfo, weatherInfo)

    // 拍照与保存
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    // Lines and settings are passed in as arguments, so the save uses the values given at call
    // time. Drawing and file writing happen on cameraExecutor, and the toast is posted back to the
    // main looper.
    val save = { captured: CapturedImageData, watermarkLines: List<String>, saveSettings: WatermarkSettings ->
        cameraExecutor.execute {
            val file = saveCapturedImage(context, captured, watermarkLines, saveSettings)
            mainHandler.post { Toast.makeText(context, "已保存：${file.name}", Toast.LENGTH_SHORT).show() }
        }
    }
    // Non-null while the edit dialog is open. It holds the captured picture whose watermark text
    // is being changed.
    var editing by remember { mutableStateOf<CapturedImageData?>(null) }
    val editData = remember { mutableStateOf(EditableWatermarkData()) }
    // TakePicturePreview returns a bitmap, or null when the user backs out of the camera app. A
    // null result does nothing: no vibration and no save.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            if (settings.enableVibration) {
                // A single 100 ms pulse at the device's default amplitude, given only when
                // vibration is enabled in settings.
                vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
            }
            // The camera app hands back an upright picture, so it needs no turn.
            val captured = CapturedImageData(
                bitmap, Date(), locationInfo, weatherInfo, deviceOrientation.value, 0
            )
            // Editing is offered only while the watermark is on. With the watermark off, the
            // picture goes straight to save even if edit-after-capture is set.
            if (settings.isEnabled && settings.enableEditAfterCapture) {
                // editData is filled before editing is set, so the dialog opens already showing
                // this capture's values.
                editData.value = editableWatermarkDataOf(settings, captured, batteryLevel.value, Build.MODEL)
                editing = captured
            } else {
                // Lines are rebuilt from the captured time, location and weather rather than taken
                // from the preview. A capture at 10:00:00.9 is stamped with that instant, not the
                // last tick.
                save(captured, linesAt(captured.timestamp, captured.locationInfo, captured.weatherInfo), settings)
            }
        }
    }

    // Each flag shows one overlay. The theme picker clears its own flag before setting the colour
    // picker's, so only one of the two is open at a time.
    var showSettings by remember { mutableStateOf(false) }
    var showStyle by remember { mutableStateOf(false) }
    var showThemePicker by remember { mutableStateOf(false) }
    var showColorPicker by remember { mutableStateOf(false) }

    // Top to bottom: the toolbar, the permission notice when it is needed, the preview area, which
    // takes all remaining height, and the shutter.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all spare width, which pushes the three buttons to the
            // right edge.
            Box(Modifier.weight(1f)) {
                (ComposableSingletonsMainActivityKt.lambda_2 as @Composable () -> Unit)()
            }
            // The content slot takes a RowScope-receiver lambda, so the stored singleton is handed
            // over through slot() instead of a cast.
            TextButton(
                onClick = { showSettings = true },
                content = slot(ComposableSingletonsMainActivityKt.lambda_1)
            )
            TextButton(
                onClick = { showStyle = true },
                content = slot(ComposableSingletonsMainActivityKt.lambda_7)
            )
            TextButton(
                onClick = { showThemePicker = true },
                content = slot(ComposableSingletonsMainActivityKt.lambda_8)
            )
        }
        // Shown only while permission is missing. The button below runs the same request as the
        // first launch.
        if (!hasLocationPermission) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                content = slot(ComposableSingletonsMainActivityKt.lambda_3)
            )
            TextButton(
                onClick = requestLocationPermission,
                modifier = Modifier.padding(horizontal = 8.dp),
                content = slot(ComposableSingletonsMainActivityKt.lambda_12)
            )
        }
        // 预览区：没有取景画面，只显示水印将出现的位置
        var areaSize by remember { mutableStateOf(IntSize.Zero) }
        // Its measured size goes into areaSize. That size is the frame the overlay is positioned
        // in, and the divisor used when a drag is saved as a normalised offset.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.Black)
                .onSizeChanged { areaSize = it }
        ) {
            Box(Modifier.align(Alignment.Center)) {
                (ComposableSingletonsMainActivityKt.lambda_9 as @Composable () -> Unit)()
            }
            Box(Modifier.align(Alignment.TopCenter).padding(8.dp)) {
                (ComposableSingletonsMainActivityKt.lambda_64 as @Composable () -> Unit)()
            }
            // The overlay is left out entirely when the watermark is disabled or when every line
            // turned out empty.
            if (settings.isEnabled && lines.isNotEmpty()) {
                WatermarkOverlay(lines, settings, areaSize, onSettingsChange)
            }
        }
        // TakePicturePreview takes no input, so null is the only argument launch can receive.
        Button(
            onClick = { takePicture.launch(null) },
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
            content = slot(ComposableSingletonsMainActivityKt.lambda_10)
        )
    }

    // Every panel receives the same onSettingsChange, so edits made there are stored immediately.
    // Each dismiss lambda only clears its own flag.
    if (showSettings) {
        SettingsPanel(settings, onSettingsChange) { showSettings = false }
    }
    if (showStyle) {
        StyleSettingsPanel(settings, onSettingsChange, onCategoryChange) { showStyle = false }
    }
    if (showThemePicker) {
        ThemePickerDialog(
            themeManager = themeManager,
            onCustom = { showThemePicker = false; showColorPicker = true },
            onDismiss = { showThemePicker = false }
        )
    }
    if (showColorPicker) {
        FullSpectrumColorPickerDialog(themeManager) { showColorPicker = false }
    }
    // Saving uses lines built from the edited fields, with labels following the first category's
    // showLabels, while style still comes from settings. Setting editing to null closes the dialog
    // once the save is queued.
    editing?.let { captured ->
        EditWatermarkDialog(
            editData = editData,
            onSave = {
                save(captured, linesOf(editData.value, category.showLabels), settings)
                editing = null
            },
            onCancel = { editing = null }
        )
    }
}

/** 反查地址；查不到或查询出错时保留占位文字，水印中不显示地点 */
@Suppress("DEPRECATION")
private fun geocode(geocoder: Geocoder, fix: LocationInfo): LocationInfo = try {
    // Asks for one address. A null or empty result returns the fix unchanged, with its placeholder
    // text. getAddressLine(0) is preferred; when it is null, locality, sub-locality and
    // thoroughfare are joined without separators, so parts "A", "B" and "C" give "ABC". Missing
    // parts become empty strings.
    geocoder.getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()?.let { address ->
        fix.copy(
            address = address.getAddressLine(0)
                ?: listOfNotNull(address.locality, address.subLocality, address.thoroughfare).joinToString(""),
            city = address.locality ?: "",
            district = address.subLocality ?: "",
            street = address.thoroughfare ?: ""
        )
    } ?: fix
} catch (e: IOException) {
    // A service or network IOException keeps the fix as it is, placeholder address included.
    fix
}

/**
 * 预览中的水印：按第一个分类的样式显示各行，放在 watermarkPosition 处；
 * 拖动后改为 CUSTOM，位置按预览区大小归一化保存到 customOffsetX/Y。
 */
@Composable
private fun WatermarkOverlay(
    lines: List<String>,
    settings: WatermarkSettings,
    areaSize: IntSize,
    onSettingsChange: (WatermarkSettings) -> Unit
) {
    // The text style and offsets come from the first category, the same one onCategoryChange and a
    // drag rewrite.
    val category = settings.categories.first()
    // The overlay's own measured size starts at zero. The first placement therefore treats it as
    // an empty box until onSizeChanged reports the real size and triggers recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Non-null only during a drag. While set, it overrides the position computed from settings, so
    // the block follows the finger.
    var dragPosition by remember { mutableStateOf<Offset?>(null) }
    // 8 dp converted to pixels at the current density, used as the edge margin for the preset
    // positions.
    val padding = with(LocalDensity.current) { 8.dp.toPx() }
    val position = dragPosition ?: watermarkTopLeft(
        settings.watermarkPosition, category, areaSize.width.toFloat(), areaSize.height.toFloat(),
        size.width.toFloat(), size.height.toFloat(), padding
    )
    // BOLD_ITALIC sets both bold and italic. Any other style sets at most one of them.
    val bold = category.fontStyle == FontStyle.BOLD || category.fontStyle == FontStyle.BOLD_ITALIC
    val italic = category.fontStyle == FontStyle.ITALIC || category.fontStyle == FontStyle.BOLD_ITALIC
    Column(
        modifier = Modifier
            .offset { IntOffset(position.x.roundToInt(), position.y.roundToInt()) }
            .onSizeChanged { size = it }
            .pointerInput(settings, areaSize, size) {
                detectDragGestures(
                    onDragEnd = {
                        dragPosition?.let {
                            // Pixels are divided by the area size. For example, dropping at (250,
                            // 500) in a 1000×2000 area stores (0.25, 0.25).
                            val offset = NormalizedOffset(it.x / areaSize.width, it.y / areaSize.height)
                            // Switches to CUSTOM and replaces only the first category's offsets.
                            // Every later category is kept as it was.
                            onSettingsChange(
                                settings.copy(
                                    watermarkPosition = WatermarkPosition.CUSTOM,
                                    categories = (listOf(category.copy(customOffsetX = offset.x, customOffsetY = offset.y)) +
                                        settings.categories.drop(1)).toMutableList()
                                )
                            )
                        }
                        dragPosition = null
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // 水印整块留在预览区内，保存的归一化位置因此在 0~1 之间
                    dragPosition = ((dragPosition ?: position) + dragAmount).keptInside(
                        areaSize.width.toFloat(), areaSize.height.toFloat(), size.width.toFloat(), size.height.toFloat()
                    )
                }
            }
            .then(
                if (settings.noWatermarkBackground) Modifier
                else Modifier.background(Color(android.graphics.Color.parseColor(category.backgroundColor)))
            )
            .padding(8.dp)
            .testTag("watermark"),
        verticalArrangement = Arrangement.spacedBy(category.lineSpacingDp.dp)
    ) {
        // One Text per line, all sharing the category's colour, size, weight and slant, with
        // lineSpacingDp of space between lines.
        lines.forEach {
            Text(
                text = it,
                color = Color(android.graphics.Color.parseColor(category.textColor)),
                fontSize = category.textSizeSp.sp,
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                fontStyle = if (italic) TextFontStyle.Italic else TextFontStyle.Normal
            )
        }
    }
}
