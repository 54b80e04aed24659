/*
 * Fills the header card of the detect result list. The avatar comes from the cached detect.jpg
 * image, the name and subtitle come from the NameItem, and four DetectScoreView gauges show its
 * love, wealth, career and health scores.
 */
package app.home.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import carton.emoji.aging.camera.R;

import app.base.BaseViewHolder;

import app.util2.ImageHelper;

import face.master.app.view.widget.DetectScoreView;

import face.model.NameItem;

public class DetectOverviewViewHolder extends BaseViewHolder<NameItem> {
    public final DetectResultAdapter adapter;

    public DetectOverviewViewHolder(DetectResultAdapter adapter, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
    }

    /**
     * The view under viewId must be a DetectScoreView, or the cast throws ClassCastException.
     */
    public final void bindScore(int viewId, int score) {
        ((DetectScoreView) findView(viewId)).setScore(score);
    }

    @Override
    public void bind(NameItem item, int position) {
        ImageView iv = findView(R.id.iv_avatar);
        ImageHelper.loadCachedImage(iv, "detect.jpg");

        setText(R.id.tv_name, item.getName());
        setText(R.id.tv_birthday, item.getSubtitle());

        bindScore(R.id.score_love, item.getLoveScore());
        bindScore(R.id.score_wealth, item.getWealthScore());
        bindScore(R.id.score_career, item.getCareerScore());
        bindScore(R.id.score_health, item.getHealthScore());
    }
}
