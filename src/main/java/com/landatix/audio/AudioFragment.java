/*
 * The recorder field doubles as the dialog's state: null means idle and non-null means recording,
 * and the positive button's handler branches on it to call start or stop. start fills audioFile,
 * recorder and startTime together, and stop reads all three, so stop must only run after a
 * successful start. release is the single place the recorder is freed and nulled, and it is shared
 * by start's failure path, by stop and by onDestroy.
 */
package com.landatix.audio;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;

/**
 * A dialog that records one voice clip: the first press of its button starts recording into the
 * cache folder, the second stops it and hands the file's path and length in seconds to the
 * OnRecordListener. Closing the dialog while recording discards the clip.
 */
public class AudioFragment extends DialogFragment {

    public interface OnRecordListener {
        /**
         * Receives the cache file's path and the elapsed time in whole seconds, truncated; it is
         * called only after stop succeeded.
         */
        void onRecorded(String path, int mBackUp);
    }

    private OnRecordListener onRecordListener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button gets a null listener here and gets its real handler once the dialog
        // is shown, which keeps the built-in dismiss-on-click from closing the dialog on the first
        // press.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage("Voice recording")
                .setPositiveButton("Record", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (recorder == null) {
                if (start()) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("Stop");
                }
            } else {
                stop();
                dismiss();
            }
        }));
        return dialog;
    }

    private boolean start() {
        try {
            // createTempFile puts a random part between prefix and suffix, so each clip gets a new
            // name in the cache folder.
            audioFile = File.createTempFile("audio_", ".m4a", requireContext().getCacheDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getPath());
            recorder.prepare();
            recorder.start();
            // Taken after start, so the measured length leaves out setup time.
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    private void stop() {
        // Integer division truncates: 2999 ms of recording reports 2 seconds, and a clip under one
        // second reports 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        boolean recorded;
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // stopped before any sound was taken
            recorded = false;
        }
        release();
        if (recorded && onRecordListener != null) {
            onRecordListener.onRecorded(audioFile.getPath(), seconds);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
