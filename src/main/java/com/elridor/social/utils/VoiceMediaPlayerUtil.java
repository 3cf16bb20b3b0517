package com.elridor.social.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * One MediaPlayer over files in assets (which must be stored uncompressed for openFd). startPlay
 * switches only when the file name changes; the same name keeps the current playback.
 */
public class VoiceMediaPlayerUtil {
    private MediaPlayer mediaPlayer;
    private String currentFile;
    private ActionListener actionListener;

    public interface ActionListener {
        void onPlayEnd();
    }

    public VoiceMediaPlayerUtil(Context context) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            if (actionListener != null) {
                actionListener.onPlayEnd();
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void startPlay(Context context, String fileName) {
        if (mediaPlayer == null || fileName.equals(currentFile)) {
            return;
        }
        try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            currentFile = fileName;
        } catch (Exception e) {
            e.printStackTrace();
            currentFile = null;
        }
    }

    public void pausePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Plays the current file on from where it was paused, or again from the start once ended.
     */
    public void resumePlay() {
        if (mediaPlayer != null && currentFile != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentFile = null;
        }
    }
}
