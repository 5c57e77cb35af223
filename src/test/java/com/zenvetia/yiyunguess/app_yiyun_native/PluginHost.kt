/*
 * Attaches AppYiyunNativePlugin to a fake engine and a real FragmentActivity, then records each
 * method-call answer in replies and each event sent toward Flutter in events. The messenger keeps
 * whatever handler each channel registers under the channel name. That lets init and call cast
 * those entries back and invoke them directly. Build it before the code under test sends events,
 * since the event sink is attached only in init.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Attaches the real plug-in as Flutter's engine does, and keeps what reaches Flutter. */
class PluginHost {
    val app = RuntimeEnvironment.getApplication()
    val plugin = AppYiyunNativePlugin()
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val replies = ArrayList<Any?>()
    val events = ArrayList<Any?>()
    private val handlers = HashMap<String, Any?>()

    init {
        // Nothing is relayed through this messenger; it only stores each channel's handler by
        // name.
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, BinaryMessenger { c, h -> handlers[c] = h }))
        plugin.onAttachedToActivity(ActivityPluginBinding { activity })
        // Giving the stream handler a sink stands in for Flutter starting to listen, and events
        // sent before this point are not recorded.
        val stream = handlers["com.sunlands.yiyunguess/EventReminder"] as EventChannel.StreamHandler
        stream.onListen(null, EventChannel.EventSink { events += it })
    }

    /** Keeps each answer in replies. */
    val replyTo = object : MethodChannel.Result {
        override fun success(result: Any?) {
            replies += result
        }

        override fun notImplemented() {
            // A marker string lets a test tell an unhandled method from a null success.
            replies += NOT_IMPLEMENTED
        }
    }

    fun call(method: String, argument: Any? = null) {
        val handler = handlers["app_yiyun_native"] as MethodChannel.MethodCallHandler
        handler.onMethodCall(MethodCall(method, argument), replyTo)
        // Drains the main looper so that work the handler posted has run by the time call returns.
        idle()
    }

    /**
     * Pops the oldest activity start the application recorded, so two calls see two different
     * pages.
     */
    fun nextPage(): Intent = shadowOf(app).nextStartedActivity

    companion object {
        const val NOT_IMPLEMENTED = "not implemented"

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until check holds, for work that other threads finish. */
        fun waitFor(check: () -> Boolean) {
            // Up to 200 rounds with a 25 ms sleep each, about five seconds plus looper time,
            // before failing.
            repeat(200) {
                idle()
                if (check()) return
                Thread.sleep(25)
            }
            fail("timed out")
        }
    }
}
