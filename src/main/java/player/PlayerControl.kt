package player

/**
 *
 * 播放器控制。
 *
 * MediaPlayer
 * 具体实现：
 * 加载
 * 播放
 * 暂停
 * 释放
 *
 */
interface PlayerControl {

    /**
     * Preparation is asynchronous; query duration only after isPrepared is true.
     */
    fun setSource(path: String)

    fun setListener(listener: PlayerListener)

    fun start()

    /**
     * False from setSource until the new source finishes preparing.
     */
    fun isPrepared(): Boolean

    /**
     * 总时长
     */
    fun getDuration(): Int

    /**
     * 进度
     */
    fun getProgress(): Int

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    fun reset()

    fun seekTo(position: Int)
}
