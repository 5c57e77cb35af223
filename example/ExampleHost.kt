// The example host. Flutter's engine, which loads this plug-in, can't be had here, so this does its
// part under Robolectric: it creates the real AppYiyunNativePlugin, attaches it to an engine binding
// (application context and a messenger) and to a FragmentActivity, listens on the event channel, and
// hands the plug-in the method calls given on the command line, one by one. Each call is a method
// name, followed by its argument where it takes one (a string, a JSON string or an int). It prints
// each reply, each page started, each toast, each dialog shown (its title) and each event that
// reaches Flutter.
package example

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zenvetia.yiyunguess.app_yiyun_native.AppYiyunNativePlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    // Robolectric loads the host class anew in its sandbox: the calls reach it as a system property.
    System.setProperty("example.calls", args.joinToString(" "))
    val result = JUnitCore.runClasses(ExampleHost::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExampleHost {

    @Test
    fun run() {
        val calls = System.getProperty("example.calls").orEmpty().split(' ').filter { it.isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        val handlers = HashMap<String, Any?>()
        val plugin = AppYiyunNativePlugin()
        plugin.onAttachedToEngine(
            FlutterPlugin.FlutterPluginBinding(app, BinaryMessenger { channel, handler -> handlers[channel] = handler })
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        plugin.onAttachedToActivity(ActivityPluginBinding { activity })
        val events = handlers["com.sunlands.yiyunguess/EventReminder"] as EventChannel.StreamHandler
        events.onListen(null, EventChannel.EventSink { println("event: $it") })
        val methods = handlers["app_yiyun_native"] as MethodChannel.MethodCallHandler
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) = println("reply: $result")

            override fun notImplemented() = println("reply: not implemented")
        }
        var toasts = 0
        var dialog: Any? = null
        var i = 0
        while (i < calls.size) {
            val method = calls[i++]
            val argument = calls.getOrNull(i)?.takeUnless { it.matches(Regex("[A-Za-z]+")) }
            if (argument != null) i++
            println("call: $method ${argument.orEmpty()}")
            methods.onMethodCall(MethodCall(method, argument?.toIntOrNull() ?: argument), result)
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
                val extras = intent.extras?.let { b -> b.keySet().associateWith { b.get(it) } }.orEmpty()
                println("page: ${intent.component?.className} $extras")
            }
            if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
            toasts = ShadowToast.shownToastCount()
            val shown = ShadowAlertDialog.getLatestAlertDialog()
            if (shown != dialog && shown?.isShowing == true) println("dialog: ${shadowOf(shown).title}")
            dialog = shown
        }
    }
}
