/*
 * Opens the album picker by building an AlbumsDialogFragment from the given options and completion
 * listener and showing it on the activity's support fragment manager under the tag "albums". The
 * later overloads follow the same path and also set a take-photo action and a video pick callable.
 */
package com.jh.albums.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jh.albums.activity.fragment.AlbumsDialogFragment;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.interfaces.IAlbumsView;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.jhpicture.imagealbum.PickVideoCallable;

import java.util.concurrent.Callable;

public class StartAlbumsImpl implements IStartAlbumsInterface {


    @Override
    public void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener) {
        // context must be a FragmentActivity, otherwise the cast throws before anything is shown.
        AlbumsDialogFragment albumsDialogFragment = new AlbumsDialogFragment(attrs, listener);
        albumsDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "albums");
    }

    @Override
    public void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener, Runnable takephotoWay) {
        AlbumsDialogFragment albumsDialogFragment = new AlbumsDialogFragment(attrs, listener);
        albumsDialogFragment.setTakePhotoWay(takephotoWay);
        albumsDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "albums");
    }

    @Override
    public void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener finishListener,  Runnable takephotoWay, Callable pickVideoCallable) {
        AlbumsDialogFragment albumsDialogFragment = new AlbumsDialogFragment(attrs, finishListener);
        albumsDialogFragment.setTakePhotoWay(takephotoWay);
        // Only a PickVideoCallable reaches the dialog. Any other callable, null included, just
        // produces a short toast, and the dialog still opens without it.
        if (pickVideoCallable instanceof PickVideoCallable){
            albumsDialogFragment.setPickVideoCallable((PickVideoCallable) pickVideoCallable);
        }else {
            Toast.makeText(context, "callable must be PickVideoCallable type",Toast.LENGTH_SHORT).show();
        }
        albumsDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "albums");
    }

    @Override
    public IAlbumsView getAlbumsView(AlbumsAttrs attrs) {
        return null;
    }
}
