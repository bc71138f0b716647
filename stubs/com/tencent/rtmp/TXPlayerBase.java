package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent's live SDK: what its two players share, played with
 * android.media.MediaPlayer onto the player view's surface. It reports begin, progress (every
 * half second, with position and length in ms), end and connection errors as play events.
 */
abstract class TXPlayerBase {
    private static final long PROGRESS_STEP = 500;

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private TXCloudVideoView view;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, player.getCurrentPosition());
            bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, player.getDuration());
            // Playable length is reported as the whole length here, where the SDK reports how far
            // the video has buffered.
            bundle.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, player.getDuration());
            bundle.putInt("EVT_PLAY_PROGRESS", player.getCurrentPosition() / 1000);
            bundle.putInt("EVT_PLAY_DURATION", player.getDuration() / 1000);
            dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            if (playing) {
                handler.postDelayed(this, PROGRESS_STEP);
            }
        }
    };

    TXPlayerBase(Context context) {
        this.context = context;
    }

    abstract void dispatch(int event, Bundle param);

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * The mode is ignored here, where the SDK changes how the picture is fitted to the view.
     */
    public void setRenderMode(int mode) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Starts playing url; -1 when it is empty. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        stopPlay(false);
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            dispatch(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
            return -1;
        }
        if (view != null) {
            SurfaceHolder holder = view.getSurfaceView().getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                player.setDisplay(holder);
            }
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (autoPlay) {
                    mp.start();
                    playing = true;
                    dispatch(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                    handler.post(progress);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                dispatch(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playing = false;
                dispatch(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                return true;
            }
        });
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        player.prepareAsync();
        return 0;
    }

    /**
     * clearLastFrame is ignored here, where the SDK clears the last shown frame when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playing = false;
        return 0;
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
        }
    }

    public void resume() {
        if (player != null && prepared && !playing) {
            player.start();
            playing = true;
            handler.post(progress);
        }
    }

    /** Goes to the given second. */
    public void seek(int seconds) {
        if (player != null && prepared) {
            player.seekTo(seconds * 1000);
        }
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The player view's picture, as far as it can be read. */
    protected Bitmap snapshotBitmap() {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
