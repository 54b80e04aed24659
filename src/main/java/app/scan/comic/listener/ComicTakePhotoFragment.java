/*
 * Photo-taking fragment for the comic flow. It inherits its behaviour from TakePhotoFragment and
 * adds only its own layout and factory methods that pack a title and an index into the arguments
 * bundle.
 */
package app.scan.comic.listener;

import android.os.Bundle;

import carton.emoji.aging.camera.R;

import face.master.app.view.activity.scan.base.TakePhotoFragment;

public class ComicTakePhotoFragment extends TakePhotoFragment {

    public static ComicTakePhotoFragment newInstance(String title) {
        // Defaults the index, so newInstance("x") builds the same arguments as newInstance("x",
        // "first").
        return newInstance(title, "first");
    }

    public static ComicTakePhotoFragment newInstance(String title, String index) {
        // The values go into setArguments rather than fields, so the platform restores them if the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("index", index);
        ComicTakePhotoFragment fragment = new ComicTakePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_take_comic_photo;
    }
}
