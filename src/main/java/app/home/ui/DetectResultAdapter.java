/*
 * Builds the detect result list from a bundled JSON resource that Gson parses into a FortuneText.
 * The rows are a NameItem header for the given name and birthday, followed by the fortune items
 * built from it. onCreateViewHolder picks the overview holder or the common expandable holder by
 * view type.
 */
package app.home.ui;

import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import com.google.gson.Gson;

import app.base.BaseAdapter;
import app.base.BaseItem;
import app.base.BaseViewHolder;

import app.util2.ResourceUtils;

import face.model.FortuneText;
import face.model.NameItem;
import face.model.TitledContentItem;

import java.util.ArrayList;

public class DetectResultAdapter extends BaseAdapter<BaseItem> {

    public DetectResultAdapter(String name, String birthday) {
        final String resultJson = ResourceUtils.readRawResource(R.raw.detect_result);
        Gson gson = new Gson();
        FortuneText fortuneText = gson.fromJson(resultJson, FortuneText.class);
        mData = new ArrayList<>();
        NameItem nameItem = new NameItem(name, birthday);
        mData.add(nameItem);
        // The fortune items are built with the header item as input and come after it in list
        // order.
        mData.addAll(fortuneText.buildFortuneItems(nameItem));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 4099 is the overview item
        if (viewType == 4099) {
            return createOverviewHolder(parent);
        } else {
            return createCommonHolder(parent);
        }
    }

    public final BaseViewHolder<TitledContentItem> createCommonHolder(ViewGroup parent) {
        return new DetectResultViewHolder(this, parent, R.layout.item_detect_result_common);
    }

    public final BaseViewHolder<NameItem> createOverviewHolder(ViewGroup parent) {
        return new DetectOverviewViewHolder(this, parent, R.layout.item_detect_result_overview);
    }
}
