/*
 * Shows a bottom-anchored dialog of media options (album pick, camera photo, video recording,
 * audio recording, document pick) and reports one outcome to a ResultListener. The caller sets the
 * listener, then calls showDialog or showDialogAllowMultiple with a numeric tag; that tag becomes
 * the flags bitmask that decides which options are visible. Each option asks for runtime
 * permissions through PermissionRequester and, once they are granted, starts an activity or the
 * AudioFragment. Results come back through onActivityResult or the audio callback, which map them
 * to a result type and dismiss the dialog. The resultReturned field is shared by those paths and
 * onDismiss, so a dialog closed without a result reports type 0 with a null intent.
 */
package com.landatix;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.landatix.audio.AudioFragment;
import com.landatix.videorecord.VideoRecordActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.minetsh.imaging.IMGEditActivity;

import permission.PermissionRequester;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.StyleRes;

public class BaseDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Receives the outcome. The type is 0 when the dialog closes with nothing chosen, 1 for an
     * edited camera photo, 4 for an audio recording, or the raw request code (2 album, 3 video, 5
     * document) otherwise. This class ignores the returned string.
     */
    public interface ResultListener {
        String onResult(int type, Intent intent);
    }

    /**
     * Both are set by createPhotoUri before the camera starts, and are read again when the camera
     * and then the image editor return.
     */
    String photoPath;
    Uri photoUri;
    ResultListener listener;
    /**
     * Set from the numeric tag in showDialog. Bits 1, 2, 4, 8 and 160 control the five options in
     * onCreateView.
     */
    private int flags = 0;
    /**
     * Set true just before dismiss on every success path, so onDismiss does not also send the type
     * 0 result.
     */
    boolean resultReturned = false;
    private TextView tvAlbum, tvPhoto, tvRecord, tvVoice, tvDocument;
    /**
     * Only selectDocument reads this. Both pickers read allowMultiple.
     */
    private String[] mimeTypes;
    boolean allowMultiple;

    private void selectDocument() {
        String[] permissions = new String[]{READ_EXTERNAL_STORAGE};
        new PermissionRequester(new PermissionRequester.PermissionCallback2() {

            @Override
            public void onGranted() {
                List<String> mimeList = new ArrayList<>();
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                if (allowMultiple) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                // A null, empty, "*" or "" first entry means no filter. Otherwise each entry is
                // split on commas, so {"image/png,application/pdf"} becomes two MIME types. Parts
                // are not trimmed.
                if (mimeTypes != null && mimeTypes.length != 0 && !"*".equals(mimeTypes[0]) && !"".equals(mimeTypes[0])) {
                    for (String mimeType : mimeTypes) {
                        mimeList.addAll(Arrays.asList(mimeType.split(",")));
                    }
                    String[] convertedMimeTypes = new String[mimeList.size()];
                    mimeList.toArray(convertedMimeTypes);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, convertedMimeTypes);
                }
                // The generic type lets the picker list every file, and EXTRA_MIME_TYPES, when
                // present, narrows that list.
                intent.setType("*/*");
                startActivityForResult(intent, 5);
            }

            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onRefused() {

            }
        }).request(getActivity(), "", permissions, getString(StringResourceIds.select_document));
    }

    private void bindClickListeners() {
        tvAlbum.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        tvDocument.setOnClickListener(this);
    }

    private void selectPicture() {
        String[] permissions = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(new PermissionRequester.PermissionCallback2() {

            @Override
            public void onGranted() {
                String mimeType = "";
                if ((flags & 2) == 2) {
                    mimeType = "image/*";
                }
                if ((flags & 2) == 2 && (flags & 4) == 4) {
                    mimeType += ", ";
                }
                if ((flags & 4) == 4) {
                    mimeType += "video/*";
                }
                Intent intent;
                // ACTION_PICK returns a single item, while ACTION_GET_CONTENT honours
                // EXTRA_ALLOW_MULTIPLE.
                if (!allowMultiple) {
                    intent = new Intent(Intent.ACTION_PICK);
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                intent.setType(mimeType);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onRefused() {

            }
        }).request(getActivity(), "", permissions, getString(StringResourceIds.select_picture));
    }

    private void takePhoto(final String extension) {
        String[] permissions = new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(new PermissionRequester.PermissionCallback2() {

            @Override
            public void onGranted() {
                // The permission callback can arrive after the fragment was removed, when
                // getActivity would return null.
                if (!isAdded()) {
                    return;
                }
                photoUri = createPhotoUri(extension);
                if (photoUri == null) {
                    throw new IllegalArgumentException();
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The read and write grants, together with the ClipData below, let the camera app
                // write into this app's FileProvider URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.setClipData(ClipData.newUri(getActivity().getContentResolver(), getActivity().getPackageName(), photoUri));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onRefused() {

            }
        }).request(getActivity(), "", permissions, getString(StringResourceIds.take_photo_right));
    }

    private void recordVideo() {
        String[] permissions = new String[]{CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(new PermissionRequester.PermissionCallback2() {

            @Override
            public void onGranted() {
                Intent intent = new Intent(getContext(), VideoRecordActivity.class);
                intent.putExtra("extra_video_path", "/Video");
                startActivityForResult(intent, 3);
            }

            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onRefused() {

            }
        }).request(getActivity(), "", permissions, getString(StringResourceIds.video_record_right));
    }

    private Uri createPhotoUri(String extension) {
        File file;
        try {
            // The file is created in the cache directory with the current time in milliseconds as
            // its prefix; createTempFile adds further characters to keep the name unique.
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), extension, getActivity().getCacheDir());
            photoPath = file.getPath();
            // The authority must match a FileProvider registered as "<package>.camera.provider",
            // or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(getActivity(), getActivity().getApplication().getPackageName() + ".camera.provider", file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void recordAudio() {
        String[] permissions = new String[]{RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(new PermissionRequester.PermissionCallback2() {

            @Override
            public void onGranted() {
                AudioFragment audioFragment = AudioFragment.newInstance();
                audioFragment.show(getParentFragmentManager(), AudioFragment.newInstance()
                        .getTag());
                // The listener is attached after show. When a recording finishes, it reports type
                // 4 with the file path under the "audio_path" key.
                audioFragment.setOnRecordListener(new AudioFragment.OnRecordListener() {
                    @Override
                    public void onRecorded(String path, int mBackUp) {
                        Intent intent = new Intent();
                        intent.putExtra("audio_path", path);
                        listener.onResult(4, intent);
                        // Set before dismiss so that onDismiss, triggered by dismiss, does not
                        // report a cancellation as well.
                        resultReturned = true;
                        dismiss();
                    }
                });
            }

            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onRefused() {

            }
        }).request(getActivity(), "", permissions, getString(StringResourceIds.record_right));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager fm, String tag, String[] mimeTypes) {
        // A fragment that is already added is not added a second time, so repeated calls do
        // nothing.
        if (isAdded()) {
            return;
        }
        // The tag must be a decimal integer string, or parseInt throws NumberFormatException. The
        // same string is also the fragment tag.
        flags = Integer.parseInt(tag);
        this.mimeTypes = mimeTypes;
        // commitAllowingStateLoss lets this run even after the host has saved its state.
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void showDialogAllowMultiple(FragmentManager fm, String tag, String[] mimeTypes, boolean allowMultiple) {
        if (isAdded()) {
            return;
        }

        this.allowMultiple = allowMultiple;
        flags = Integer.parseInt(tag);
        this.mimeTypes = mimeTypes;
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful camera capture goes on to the image editor rather than straight to the
        // listener. A cancelled capture leaves the dialog open.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Intent intent = new Intent(requireContext(), IMGEditActivity.class);
            // The same path is given as input and save location, so the edited image replaces the
            // captured file.
            intent.putExtra("imagePath", photoPath);
            intent.putExtra("IMAGE_SAVE_PATH", photoPath);
            startActivityForResult(intent, 6);
        } else if (requestCode == 6) {
            Intent intent = new Intent();
            if (photoUri != null) {
                intent.putExtra("take_photo_path", photoUri.toString());
            }
            intent.putExtra("take_photo_local_path", photoPath);
            listener.onResult(1, intent);
            resultReturned = true;
            dismiss();
        } else {
            // Codes 2, 3 and 5 are passed through with their raw data and without a result code
            // check, so a cancelled pick also reports here, possibly with a null intent.
            listener.onResult(requestCode, data);
            resultReturned = true;
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();  // 获取被点击组件的ID
        // The click is routed by comparing view ids. Hidden options were still looked up, so every
        // field here is non-null.
        if (tvAlbum.getId() == id) {
            selectPicture();
        } else if (tvPhoto.getId() == id) {
            takePhoto(".jpg");
        } else if (tvRecord.getId() == id) {
            recordVideo();
        } else if (tvVoice.getId() == id) {
            recordAudio();
        } else if (tvDocument.getId() == id) {
            selectDocument();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.common_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is added. With a transparent
        // background and bottom gravity, the layout sits as a sheet at the bottom of the screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getDialog().getWindow()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }

        View base = inflater.inflate(LayoutIds.base_fragment, null, false);
        // Each option view is found whether or not it is shown, and is hidden when its bit is
        // clear. For example, flags 15 shows album, photo, record and voice, and hides document.
        if ((flags & 1) != 0) {
            tvAlbum = (TextView) base.findViewById(ViewIds.tv_album);
        } else {
            tvAlbum = (TextView) base.findViewById(ViewIds.tv_album);
            tvAlbum.setVisibility(View.GONE);
        }

        if ((flags & 2) != 0) {
            tvPhoto = (TextView) base.findViewById(ViewIds.tv_photo);
        } else {
            tvPhoto = (TextView) base.findViewById(ViewIds.tv_photo);
            tvPhoto.setVisibility(View.GONE);
        }

        if ((flags & 4) != 0) {
            tvRecord = (TextView) base.findViewById(ViewIds.tv_record);
        } else {
            tvRecord = (TextView) base.findViewById(ViewIds.tv_record);
            tvRecord.setVisibility(View.GONE);
        }

        if ((flags & 8) != 0) {
            tvVoice = (TextView) base.findViewById(ViewIds.tv_voice);
        } else {
            tvVoice = (TextView) base.findViewById(ViewIds.tv_voice);
            tvVoice.setVisibility(View.GONE);
        }

        // 160 is 128 plus 32, so either of those bits shows the document option.
        if ((flags & 160) != 0) {
            tvDocument = (TextView) base.findViewById(ViewIds.tv_document);
        } else {
            tvDocument = (TextView) base.findViewById(ViewIds.tv_document);
            tvDocument.setVisibility(View.GONE);
        }

        // Runs after every view has been looked up, because bindClickListeners dereferences all
        // five fields.
        bindClickListeners();
        return base;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any close without a result, such as back or touching outside, reports type 0 with a null
        // intent.
        if (!resultReturned) {
            listener.onResult(0, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height are applied in onStart because the dialog window's
        // attributes are final by then.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The plain show path passes no MIME filter, and the tag is still parsed as the flags
        // bitmask.
        showDialog(manager, tag, null);
    }
}
