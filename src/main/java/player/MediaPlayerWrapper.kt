/*
 * Adapts an Android MediaPlayer to PlayerControl and relays its callbacks to one PlayerListener.
 * setSource resets the player, sets the path and prepares asynchronously; onPrepared then marks
 * the wrapper prepared, notifies the listener and starts playback itself. setSource and reset
 * clear the prepared flag, so isPrepared reflects only the current source.
 */
package player

import android.media.MediaPlayer
import com.zenvetia.calligraphy.base.BaseApplication
import com.zenvetia.calligraphy.utils.ToastUtils
import l9.R

class MediaPlayerWrapper : PlayerControl, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {

    private val TAG = MediaPlayerWrapper::class.java.simpleName

    private val player: Lazy<MediaPlayer> = lazy { MediaPlayer() }

    private var listener: PlayerListener? = null

    private var prepared = false

    /**
     * Registers this object for all four callbacks at construction. Set the listener before
     * setSource, since callbacks arriving while it is null are dropped.
     */
    init {
        getPlayer().setOnCompletionListener(this)
        getPlayer().setOnBufferingUpdateListener(this)
        getPlayer().setOnErrorListener(this)
        getPlayer().setOnPreparedListener(this)
    }

    override fun setSource(path: String) {
        prepared = false
        try {
            getPlayer().reset()
            getPlayer().setDataSource(path)
            getPlayer().prepareAsync()

        } catch (e: Exception) {
            // Failures from reset, setDataSource or prepareAsync show a toast and report through
            // onError, and prepared stays false.
            ToastUtils.show(
                BaseApplication.getInstance()
                    .getString(R.string.MediaPlayerHelper_string_play_failed)
            )
            listener?.onError()
        }
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun start() {
        getPlayer().start()
    }

    override fun isPrepared() = prepared

    override fun getDuration() = getPlayer().duration

    override fun getProgress() = getPlayer().currentPosition

    override fun isPlaying() = getPlayer().isPlaying

    override fun onBufferingUpdate(mPlayer: MediaPlayer, percent: Int) {
        listener?.onBufferingUpdate(percent)
    }

    override fun onCompletion(mPlayer: MediaPlayer) {
        listener?.onComplete()
    }

    override fun onError(mPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // This what/extra pair is swallowed with no toast or listener call; returning true marks
        // the error handled, so MediaPlayer does not then fire onCompletion.
        if (what == -38 && extra == 0) {
            return true
        }

        ToastUtils.show(
            BaseApplication.getInstance()
                .getString(R.string.MediaPlayerHelper_string_play_failed)
        )
        listener?.onError()

        return true
    }

    override fun onPrepared(mPlayer: MediaPlayer) {
        prepared = true
        listener?.onPrepared(mPlayer)
        // Playback starts right after the listener is told, so callers need not call start after
        // setSource.
        getPlayer().start()
    }

    override fun pause() {
        getPlayer().pause()
    }

    override fun release() {
        getPlayer().release()
    }

    override fun reset() {
        prepared = false
        getPlayer().reset()
    }

    override fun seekTo(position: Int) {
        getPlayer().seekTo(position)
    }

    private fun getPlayer() = player.value
}
