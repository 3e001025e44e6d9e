/*
 * Plays a video from the "VIDEOURL" intent extra full screen on a SurfaceView, with play/pause,
 * seek and close controls. The player follows the surface: surfaceCreated calls play from
 * currentPosition, and surfaceDestroyed saves the position and calls stop, which releases the
 * player. play prepares asynchronously. Once prepared, it starts, sets the duration on the seekbar
 * and total-time label, seeks to the saved position and starts a thread that reads the position
 * every 500 ms. That thread sets the seekbar and sends the value to the handler, which updates the
 * elapsed-time label on the main thread. stop() and that thread share the polling flag and the
 * activity's monitor.
 */
package com.elterel.txsupermanager.activity;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class PlayerVideoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.surfaceview)
    SurfaceView surfaceview;
    @Bind(R.id.tv_now_time)
    TextView tvNowTime;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.tv_all_time)
    TextView tvAllTime;
    @Bind(R.id.ll_control)
    LinearLayout llControl;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    private MediaPlayer player;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed and passed to play
     * when it is created again; 0 on first start.
     */
    private int currentPosition = 0;
    /**
     * Keeps the progress polling thread looping. stop() and the error listener clear it, which
     * ends the thread; the thread reads the player only under the same lock as stop().
     */
    private volatile boolean polling;
    /**
     * Created in initView on the main thread, so handleMessage runs there and can update the text
     * views.
     */
    private Handler handler;
    private String url;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playvideo);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        setTransparent();
        url = getIntent().getStringExtra("VIDEOURL");
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Keys "1" and "2" match what the polling thread puts: duration and
                        // current position in milliseconds.
                        int max = msg.getData().getInt("1");
                        int progress = msg.getData().getInt("2");
                        showProgress(progress, max);
                        break;
                }
            }

            private void showProgress(int progress, int max) {
                tvNowTime.setText(toTime(progress));
            }
        };
        // Kept disabled until play has set a data source and started preparing.
        seekbar.setEnabled(false);
        surfaceview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Playback starts only from this callback, when the surface exists for the player to draw
        // on.
        surfaceview.getHolder().addCallback(mSurfaceHolderCallback);

    }


    @Override
    public void initEvent() {
        ivPlay.setOnClickListener(this);
        surfaceview.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean
                    fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens when the thumb is released, not on each change; progress is in
                // milliseconds because the max is set to the duration.
                if (player != null) {
                    int progress = seekBar.getProgress();
                    player.seekTo(progress);
                }
            }
        });
    }

    /**
     * Synchronized on the activity, the same lock the polling thread takes, so the thread never
     * reads a released or null player once this has run.
     */
    private synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            ivPlay.setEnabled(true);
            polling = false;
        }
    }

    /**
     * Turns milliseconds into minutes and zero-padded seconds. For example, 125000 gives s = 125 %
     * 60 = 5 and m = 2, so "2:05". Minutes do not wrap: 3700000 gives "61:40".
     */
    private String toTime(int progress) {
        StringBuffer sb = new StringBuffer();
        int s = (progress / 1000) % 60;
        int m = progress / 60000;
        sb.append(m).append(":");
        if (s < 10) {
            sb.append(0);
        }
        sb.append(s);
        return sb.toString();
    }

    private SurfaceHolder.Callback mSurfaceHolderCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The position is saved only while playing; otherwise currentPosition keeps its
            // earlier value.
            if (player != null && player.isPlaying()) {
                currentPosition = player.getCurrentPosition();
            }
            stop();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The close button is hidden while playback runs; setControl shows it again on
            // completion or error.
            ivClose.setVisibility(View.GONE);
            play(currentPosition);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }
    };

    private void play(final int position) {
        try {
            // A new player is made each time the surface is created, because stop released the
            // previous one.
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDisplay(surfaceview.getHolder());
            player.setDataSource(url);
            // prepareAsync returns at once; playback begins in onPrepared.
            player.prepareAsync();
            seekbar.setEnabled(true);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    final int max = player.getDuration();
                    tvAllTime.setText(toTime(max));
                    seekbar.setMax(max);
                    // Seeks after start to resume from the saved position, which is 0 the first
                    // time.
                    player.seekTo(position);
                    // Polls the position every 500 ms and posts it to the handler until polling is
                    // cleared.
                    new Thread() {
                        public void run() {
                            // The thread sets the flag itself, so a new thread after a later play
                            // runs again even though stop cleared it.
                            polling = true;
                            while (polling) {
                                int progress;
                                synchronized (PlayerVideoActivity.this) {
                                    // Checked again under the lock because stop may have run
                                    // between the loop test and here, leaving player null.
                                    if (!polling) {
                                        break;
                                    }
                                    progress = player.getCurrentPosition();
                                }
                                seekbar.setProgress(progress);
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                message.setData(bundle);
                                bundle.putInt("1", max);
                                bundle.putInt("2", progress);
                                message.what = 0;
                                // what = 0 selects the progress case in handleMessage.
                                handler.sendMessage(message);
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        ;
                    }.start();
                }

            });
            player.setOnCompletionListener(new MediaPlayer
                    .OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Showing the controls at the end lets the play button start the video again.
                    setControl(View.VISIBLE);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    setControl(View.VISIBLE);
                    ivPlay.setEnabled(true);
                    ivPlay.setImageResource(R.drawable.start_video);
                    polling = false;
                    // Returning false makes the player also call the completion listener after
                    // this.
                    return false;
                }
            });
        } catch (Exception e) {
            // Any exception while setting up the player, such as a data source that cannot be set,
            // ends in a short toast.
            e.printStackTrace();
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a player still held at teardown; if stop already ran, player is null and this
        // is skipped.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.surfaceview:
                // A tap on the video shows the hidden controls, or pauses if they are already
                // shown and the video is playing.
                if (ivPlay.getVisibility() == View.GONE) {
                    setControl(View.VISIBLE);
                } else {
                    if (player.isPlaying()) {
                        setPause();
                    }
                }
                break;
            case R.id.iv_play:
                // The play button toggles: if paused, it starts and hides the controls; if
                // playing, it pauses.
                if (!player.isPlaying()) {
                    ivPlay.setImageResource(R.drawable.pause_video);
                    player.start();
                    setControl(View.GONE);
                } else {
                    setPause();
                }

                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void setPause() {
        player.pause();
        ivPlay.setImageResource(R.drawable.start_video);
    }

    /**
     * The play button, control bar and close button always share one visibility.
     */
    private void setControl(int visiable) {
        ivPlay.setVisibility(visiable);
        llControl.setVisibility(visiable);
        ivClose.setVisibility(visiable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
