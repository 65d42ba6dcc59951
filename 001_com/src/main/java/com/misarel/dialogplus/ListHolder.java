package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Content holder that shows the builder's adapter in a ListView.
 */
public class ListHolder implements Holder {
    private BaseAdapter adapter;

    public ListHolder() {
    }

    /**
     * Set by DialogPlus from DialogPlusBuilder.setAdapter before the view is created.
     */
    void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        ListView listView = new ListView(inflater.getContext());
        // No adapter gives an empty list.
        listView.setAdapter(adapter);
        return listView;
    }
}
