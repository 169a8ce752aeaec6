/*
 * Requests and releases audio focus for the music stream through the platform AudioManager. Both
 * calls share one listener object, so a release matches the earlier request.
 */
package com.obraren.game.commongamenew.drama.helper

import android.content.Context
import android.media.AudioManager
import unnamed.StringDecoder

object AudioHelper {

    // Focus changes are ignored
    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->

        }

    /**
     * Releasing passes the same listener instance that requestAudioFocus registered, which is how
     * AudioManager identifies the request to drop.
     */
    fun abandonAudioFocus(context: Context) {
        // The service name comes from StringDecoder at runtime. A null lookup throws
        // NullPointerException, and any other type would fail the cast below.
        val systemService = context.getSystemService(StringDecoder.huren("JhsDKB4="))
            ?: throw NullPointerException(StringDecoder.huren("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckURMUFwoFMFUcFzZSLg9JAAQWExw1CzdQVR8h"))
        val audioManager = systemService as AudioManager
        audioManager.abandonAudioFocus(audioFocusListener)
    }

    fun requestAudioFocus(context: Context) {
        val systemService = context.getSystemService(StringDecoder.huren("JhsDKB4="))
            ?: throw NullPointerException(StringDecoder.huren("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckURMUFwoFMFUcFzZSLg9JAAQWExw1CzdQVR8h"))
        val audioManager = systemService as AudioManager
        // Asks for long-term focus (AUDIOFOCUS_GAIN) on STREAM_MUSIC.
        audioManager.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

}
