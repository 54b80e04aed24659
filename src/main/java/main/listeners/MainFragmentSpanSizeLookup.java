package main.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import face.model.ModeItem;

import face.master.app.view.activity.main.MainFragment;

public class MainFragmentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{

  public final MainFragment fragment;

  public MainFragmentSpanSizeLookup(MainFragment fragment)
  {
    this.fragment =fragment;
  }

  @Override
  public int getSpanSize(int position)
  {
    // Every adapter item must be a ModeItem. Mode 0 takes two spans and any other mode takes one.
    ModeItem data = (ModeItem)fragment.getHomeAdapter().getItem(position);
    return data.mode== 0 ?2:1;
  }
}
