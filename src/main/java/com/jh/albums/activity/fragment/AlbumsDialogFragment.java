package com.jh.albums.activity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.jhpicture.imagealbum.PickVideoCallable;
import com.pelmedor.commonlib.publiccomponent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册弹框: take a photo (the caller's way when it gives one, else the camera), choose photos from
 * the album (at most attrs.max_choose_count), or a video; the chosen photos reach the listener in
 * attrs.selectedPhoto as local files.
 */
public class AlbumsDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final int REQUEST_ALBUM = 1, REQUEST_CAMERA = 2;
    private AlbumsAttrs attrs;
    private IOnChoosePhotoFinishedListener listener;
    private Runnable takePhotoWay;
    private PickVideoCallable pickVideoCallable;
    private File cameraFile;
    private boolean answered;

    public AlbumsDialogFragment() {
    }

    public AlbumsDialogFragment(AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("attrs", attrs);
        setArguments(args);
        this.listener = listener;
    }

    /**
     * attrs are kept in the arguments. A dialog that the fragment manager re-makes with its screen
     * has no listener, as the page that asked for photos is gone with it, so it closes unanswered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attrs = (AlbumsAttrs) requireArguments().getSerializable("attrs");
        if (listener == null) {
            dismiss();
        }
    }

    public void setTakePhotoWay(Runnable takePhotoWay) {
        this.takePhotoWay = takePhotoWay;
    }

    public void setPickVideoCallable(PickVideoCallable pickVideoCallable) {
        this.pickVideoCallable = pickVideoCallable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.albums_dialog_choose, container, false);
        ((TextView) view.findViewById(R.id.tv_albums_title)).setText(attrs.title);
        view.findViewById(R.id.tv_albums_take).setOnClickListener(this);
        View album = view.findViewById(R.id.tv_albums_choose);
        album.setOnClickListener(this);
        album.setVisibility(attrs.dialogType == AlbumsContants.AlbumsDialogType.All ? View.VISIBLE : View.GONE);
        View video = view.findViewById(R.id.tv_albums_video);
        video.setOnClickListener(this);
        video.setVisibility(pickVideoCallable != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_albums_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_albums_take) {
            if (takePhotoWay != null) {
                answered = true;
                dismiss();
                takePhotoWay.run();
            } else {
                takePhoto();
            }
        } else if (id == R.id.tv_albums_choose) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !attrs.isSingleChoose && attrs.max_choose_count > 1);
            startActivityForResult(intent, REQUEST_ALBUM);
        } else if (id == R.id.tv_albums_video) {
            answered = true;
            dismiss();
            try {
                pickVideoCallable.call();
            } catch (Exception e) {
                listener.cantTakePhoto(e.getMessage());
            }
        } else if (id == R.id.tv_albums_cancel) {
            dismiss();
        }
    }

    private void takePhoto() {
        try {
            File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            answered = true;
            dismiss();
            listener.cantTakePhoto(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        attrs.selectedPhoto.clear();
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
            add(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount() && i < attrs.max_choose_count; i++) {
                    add(localFile(data.getClipData().getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                add(localFile(data.getData()));
            }
        }
        if (attrs.selectedPhoto.isEmpty()) {
            return;
        }
        answered = true;
        dismiss();
        listener.choosePhotoFinished(attrs);
    }

    private void add(String path) {
        if (path != null) {
            PhotoModel photo = new PhotoModel();
            photo.setLocalPath(path);
            attrs.selectedPhoto.add(photo);
        }
    }

    /** The picked picture as a file of its own (a content address is copied into the cache). */
    private String localFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(requireContext().getCacheDir(), "albums_" + System.nanoTime() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!answered) {
            answered = true;
            listener.choosePhotoCanceled();
        }
    }
}
