/*
 * Callbacks a player wrapper forwards from MediaPlayer to its user.
 */
package player

import android.media.MediaPlayer

interface PlayerListener {

    fun onBufferingUpdate(percentage: Int)

    fun onComplete()

    fun onError()

    fun onPrepared(mPlayer: MediaPlayer)
}
