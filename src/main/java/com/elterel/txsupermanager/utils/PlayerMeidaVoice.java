/*
 * Plays one voice recording per click, with a frame animation on the given ImageView. onClick
 * starts playback when nothing plays and otherwise stops whichever instance is playing. The static
 * playState and mPlayerMeidaVoice are shared by all instances, so one clip plays at a time. A
 * click on any instance while a clip plays stops that clip instead of starting its own. Playback
 * ends through the completion listener or stopPlayRecord, and both release the player and clear
 * the shared state.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.elterel.txsupermanager.R;

import java.io.IOException;

/**
 * 播放语音
 */
public class PlayerMeidaVoice implements View.OnClickListener {
    private ImageView mImageVoice;
    private String mVoicePath;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable anim;
    private Context context;
    /**
     * Shared by every instance. It points to the player that is playing, and onClick stops
     * playback through it; it is cleared when playback ends.
     */
    public static PlayerMeidaVoice mPlayerMeidaVoice = null;
    /**
     * True from a successful start until completion or stopPlayRecord. It is shared by all
     * instances.
     */
    public static boolean playState = false;

    public PlayerMeidaVoice(Context context, String voicePath, ImageView imageVoice) {
        this.context = context;
        this.mImageVoice = imageVoice;
        this.mVoicePath = voicePath;
    }

    /**
     * 播放语音
     */
    private void startVoice() {
        // The animation starts before the player is prepared, so the icon animates even if
        // preparing fails. The failure branch below stops it again.
        startAnimotion();
        if (!playState) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(mVoicePath);
                // prepare() is synchronous and blocks the calling thread until the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // Stopping and then starting again restarts the animation from its first frame.
                anim.stop();
                anim.start();
                playState = true;
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (playState) {
                            stopAnimotion();
                            playState = false;
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mPlayerMeidaVoice = null;
                        }
                    }
                });
                mPlayerMeidaVoice = this;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // playState is still false only if one of the calls above threw, so the player is
            // released and the icon reset.
            if (!playState) {
                mediaPlayer.release();
                stopAnimotion();
            }
        } else {  //  停止播放语音
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playState = false;
            } else {
                playState = false;
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * 播放动画
     */
    private void startAnimotion() {
        mImageVoice.setBackgroundResource(R.drawable.bac_voice_play);
        // stopAnimotion relies on anim, which is set only here, so startAnimotion must run before
        // it.
        anim = (AnimationDrawable) mImageVoice.getBackground();
        anim.start();
    }

    /**
     * 停止动画
     */
    private void stopAnimotion() {
        anim.stop();
        mImageVoice.setBackgroundResource(R.drawable.voice0);
    }

    public void stopPlayRecord() {
        stopAnimotion();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playState = false;
        mPlayerMeidaVoice = null;
    }

    @Override
    public void onClick(View view) {
        if (playState) {
            mPlayerMeidaVoice.stopPlayRecord();
        } else {
            startVoice();
        }
    }
}
