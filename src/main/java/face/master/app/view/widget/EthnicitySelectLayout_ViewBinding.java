/*
 * Connects EthnicitySelectLayout to its children. tv_either becomes the mTvEither field, and
 * clicking it closes the selector. The five option views each get their own click listener object.
 * The same five ids are looked up again to build mEthnicityViews for highlighting. unbind clears
 * both fields, detaches all six listeners and forgets the target, and a second call throws.
 */
package face.master.app.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.widget.listener.EthnicityCloseClickListener;
import app.widget.listener.EthnicityWhiteCaClickListener;
import app.widget.listener.EthnicityWhiteMeClickListener;
import app.widget.listener.EthnicityAsianEastClickListener;
import app.widget.listener.EthnicityAsianSouthClickListener;
import app.widget.listener.EthnicityBlackClickListener;

public class EthnicitySelectLayout_ViewBinding implements Unbinder {
    public EthnicitySelectLayout target;
    /**
     * Each of these six views is kept only so that unbind can detach its listener.
     */
    public View eitherView;
    public View whiteCaView;
    public View whiteMeView;
    public View asianEastView;
    public View asianSouthView;
    public View blackView;

    public EthnicitySelectLayout_ViewBinding(final EthnicitySelectLayout target, View source) {
        this.target = target;
        // One lookup provides both the mTvEither field and the view whose click goes to
        // onCloseSelect.
        View view = Utils.findRequiredView(source, R.id.tv_either, "field 'mTvEither' and method 'onCloseSelect'");
        target.mTvEither = Utils.castView(view, R.id.tv_either, "field 'mTvEither'", TextView.class);
        eitherView = view;
        view.setOnClickListener(new EthnicityCloseClickListener(this, target));
        // Each option gets its own listener class. The description string ties these options to
        // onEthnicityClick, which receives the clicked TextView.
        view = Utils.findRequiredView(source, R.id.tv_white_ca, "method 'onEthnicityClick'");
        whiteCaView = view;
        view.setOnClickListener(new EthnicityWhiteCaClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_white_me, "method 'onEthnicityClick'");
        whiteMeView = view;
        view.setOnClickListener(new EthnicityWhiteMeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_asian_east, "method 'onEthnicityClick'");
        asianEastView = view;
        view.setOnClickListener(new EthnicityAsianEastClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_asian_south, "method 'onEthnicityClick'");
        asianSouthView = view;
        view.setOnClickListener(new EthnicityAsianSouthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_black, "method 'onEthnicityClick'");
        blackView = view;
        view.setOnClickListener(new EthnicityBlackClickListener(this, target));

        // findRequiredViewAsType throws rather than returning null, so listFilteringNull always
        // produces five entries, in the order of this array.
        target.mEthnicityViews = Utils.listFilteringNull(new TextView[]{
            Utils.findRequiredViewAsType(source, R.id.tv_white_ca, "field 'mEthnicityViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_white_me, "field 'mEthnicityViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_asian_east, "field 'mEthnicityViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_asian_south, "field 'mEthnicityViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'mEthnicityViews'", TextView.class)
        });
    }

    @Override
    public void unbind() {
        EthnicitySelectLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail on the check above.
        this.target = null;

        target.mTvEither = null;
        // After this the target has no options to recolour, so its click handlers cannot run until
        // it is bound again.
        target.mEthnicityViews = null;

        // All six listeners are removed, so none of them keeps this binding or the target
        // reachable.
        eitherView.setOnClickListener(null);
        eitherView = null;
        whiteCaView.setOnClickListener(null);
        whiteCaView = null;
        whiteMeView.setOnClickListener(null);
        whiteMeView = null;
        asianEastView.setOnClickListener(null);
        asianEastView = null;
        asianSouthView.setOnClickListener(null);
        asianSouthView = null;
        blackView.setOnClickListener(null);
        blackView = null;
    }
}
