/*
 * Binds one home mode card from its ModeItem's title, background, picture and icon resources, and
 * mirrors the picture when the default locale reads right to left.
 */
package app.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import carton.emoji.aging.camera.R;

import app.base.BaseViewHolder;

import app.util2.ImageHelper;

import face.model.ModeItem;

import java.util.Locale;

public class HomeCommonViewHolder extends BaseViewHolder<ModeItem> {
    public final HomeAdapter adapter;

    public HomeCommonViewHolder(HomeAdapter adapter, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
    }

    @Override
    public void bind(ModeItem item, int position) {
        ImageView image = findView(R.id.iv_pic);
        setTextRes(R.id.main_content_title, item.titleRes);
        setBackgroundRes(R.id.card_bg, item.bgRes);
        setImageRes(R.id.iv_pic, item.pngRes);
        setImageRes(R.id.iv_type, item.iconRes);

        // The layout direction comes from Locale.getDefault(); locales such as Arabic or Hebrew
        // give RTL, so the picture faces the flow of the text.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL) {
            ImageHelper.flipHorizontal(image);
        }
    }
}
