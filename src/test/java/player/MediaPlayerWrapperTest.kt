/*
 * Tests MediaPlayerWrapper on Robolectric's shadow media player. A known source prepares
 * asynchronously, starts playing, reports its duration and keeps a seek position after pause. An
 * unknown source shows a toast and reports an error. Listener callbacks are recorded as strings in
 * events, so their order and content can be compared.
 */
package player

import android.media.MediaPlayer
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MediaPlayerWrapperTest {
    private val events = ArrayList<String>()
    private val wrapper = MediaPlayerWrapper()

    private fun listen() = wrapper.setListener(object : PlayerListener {
        override fun onBufferingUpdate(percentage: Int) {}

        override fun onComplete() {}

        override fun onError() {
            events += "error"
        }

        override fun onPrepared(mPlayer: MediaPlayer) {
            // Records isPrepared from inside onPrepared, showing that the flag is already set when
            // the listener runs.
            events += "prepared ${wrapper.isPrepared()}"
        }
    })

    @Test
    fun preparesAndPlaysASource() {
        // Registers a 5000 ms source so the shadow can prepare it; paths that were not registered
        // fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/a.mp3"), ShadowMediaPlayer.MediaInfo(5000, 0))
        listen()
        wrapper.setSource("/music/a.mp3")
        // Preparing is asynchronous: nothing is prepared until the looper is idled.
        assertFalse(wrapper.isPrepared())
        PluginHost.idle()
        assertEquals(listOf("prepared true"), events)
        assertTrue(wrapper.isPlaying())
        assertEquals(5000, wrapper.getDuration())
        // seekTo then pause leaves the progress at 1200 once the looper has run.
        wrapper.seekTo(1200)
        wrapper.pause()
        PluginHost.idle()
        assertFalse(wrapper.isPlaying())
        assertEquals(1200, wrapper.getProgress())
    }

    @Test
    fun aFailedSourceToastsAndReportsButMinus38IsSwallowed() {
        listen()
        // Error code -38 produces neither a toast nor an onError call.
        wrapper.onError(MediaPlayer(), -38, 0)
        PluginHost.idle()
        assertEquals(0 to emptyList<String>(), ShadowToast.shownToastCount() to events)
        // This path was never registered, so it fails to prepare, giving one toast and one error
        // report.
        wrapper.setSource("/music/unknown.mp3")
        PluginHost.idle()
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("error"), events)
    }
}
