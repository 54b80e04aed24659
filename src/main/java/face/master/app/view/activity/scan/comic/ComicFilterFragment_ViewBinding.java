/*
 * Connects ComicFilterFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's public fields, and attaches click listeners to the get-result, save
 * and close views. It keeps those three views so that unbind can detach their listeners and clear
 * every reference. unbind may run once per binding, and a second call throws.
 */
package face.master.app.view.activity.scan.comic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.scan.comic.listener.ComicCloseClickListener;
import app.scan.comic.listener.ComicGetResultClickListener;
import app.scan.comic.listener.ComicSaveClickListener;

public class ComicFilterFragment_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, and that null value is how a second unbind is detected.
     */
    public ComicFilterFragment target;

    public View viewGetResult;

    public View viewSave;

    public View viewClose;

    public ComicFilterFragment_ViewBinding(final ComicFilterFragment target, View root) {
        this.target = target;

        // If a required id is missing from the layout, findRequiredView fails at once, and the
        // description string appears in that error.
        target.mGpuImageView = Utils.findRequiredViewAsType(root, R.id.iv_gpu, "field 'mGpuImageView'", GPUImageView.class);
        target.mRvFilters = Utils.findRequiredViewAsType(root, R.id.rv_filters, "field 'mRvFilters'", RecyclerView.class);
        View view;
        // The same view is kept as both the mTvGetResult field and viewGetResult, so its listener
        // can be removed later.
        view = Utils.findRequiredView(root, R.id.tv_get_result, "field 'mTvGetResult' and method 'onGetResultClick'");
        target.mTvGetResult = Utils.castView(view, R.id.tv_get_result, "field 'mTvGetResult'", TextView.class);
        viewGetResult = view;
        view.setOnClickListener(new ComicGetResultClickListener(this, target));
        target.mVipOverlay = Utils.findRequiredViewAsType(root, R.id.fl_vip_overlay, "field 'mVipOverlay'", FrameLayout.class);
        view = Utils.findRequiredView(root, R.id.iv_save, "field 'mIvSave' and method 'onSaveClick'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        viewSave = view;
        view.setOnClickListener(new ComicSaveClickListener(this, target));
        // The close view is not stored on the fragment. Only this binding keeps it, for listener
        // removal.
        view = Utils.findRequiredView(root, R.id.iv_close, "method 'onCloseClick'");
        viewClose = view;
        // Each listener is built with this binding and the fragment.
        view.setOnClickListener(new ComicCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        ComicFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail through the check above.
        this.target = null;

        target.mGpuImageView = null;
        target.mRvFilters = null;
        target.mTvGetResult = null;
        target.mVipOverlay = null;
        target.mIvSave = null;

        // Removing the listeners drops their references to the fragment along with the view
        // references.
        viewGetResult.setOnClickListener(null);
        viewGetResult = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
