/*
 * Connects the start layout to StartActivity. It fills the activity's button and agreement row
 * fields and attaches one listener object each to the start button, the check box and the policy
 * text. Each listener gets this binding and the activity, and the descriptions send all three to
 * onClick. The base binding runs first through super.
 */
package face.master.app.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import app.view.listener.StartAgreeClickListener;
import app.view.listener.StartCheckClickListener;
import app.view.listener.StartEnterAppClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StartActivity target;

    private View viewEnterApp;
    private View viewCheck;
    private View viewAgree;

    public StartActivity_ViewBinding(final StartActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // renamed view id shows up when the screen opens.
        view = Utils.findRequiredView(source, R.id.tv_enter_app,
                "field 'mTvStart' and method 'onClick'");
        // The start button is both a bound field and a click target, so the same view object
        // serves the cast and the listener.
        target.mTvStart = Utils.castView(view, R.id.tv_enter_app, "field 'mTvStart'",
                TextView.class);
        viewEnterApp = view;
        view.setOnClickListener(new StartEnterAppClickListener(this, target));

        target.mLlAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree,
                "field 'mLlAgree'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
        viewCheck = view;
        view.setOnClickListener(new StartCheckClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        viewAgree = view;
        view.setOnClickListener(new StartAgreeClickListener(this, target));
    }
}
