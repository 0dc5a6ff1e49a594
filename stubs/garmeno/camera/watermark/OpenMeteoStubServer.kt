// Stand-in for the Open-Meteo forecast service, which can't be reached here. A small JDK HTTP server
// that answers /v1/forecast with a current_weather computed from the latitude and longitude it is
// sent. Runs and tests point OpenMeteoWeatherService at it with the system property openmeteo.baseUrl.
package garmeno.camera.watermark

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos

class OpenMeteoStubServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/v1/forecast") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val latitude = query["latitude"]?.toDoubleOrNull()
            val longitude = query["longitude"]?.toDoubleOrNull()
            val (status, body) = if (latitude == null || longitude == null || query["current_weather"] != "true") {
                400 to """{"error":true,"reason":"latitude, longitude and current_weather=true are required"}"""
            } else {
                // Colder away from the equator, a little warmer or cooler with the longitude.
                val temperature = 30 - abs(latitude) * 0.6 + cos(Math.toRadians(longitude)) * 3
                val code = WEATHER_CODES[(abs(latitude * 10 + longitude * 10).toLong() % WEATHER_CODES.size).toInt()]
                200 to String.format(
                    Locale.US,
                    """{"latitude":%.4f,"longitude":%.4f,"current_weather":{"temperature":%.1f,"windspeed":%.1f,"weathercode":%d}}""",
                    latitude, longitude, temperature, abs(longitude) % 20, code
                )
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        private val WEATHER_CODES = intArrayOf(0, 1, 2, 3, 45, 61, 63, 71, 80, 95)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = OpenMeteoStubServer(args.firstOrNull()?.toInt() ?: 18086).start()
            println("Open-Meteo stand-in at ${server.baseUrl}")
        }
    }
}
