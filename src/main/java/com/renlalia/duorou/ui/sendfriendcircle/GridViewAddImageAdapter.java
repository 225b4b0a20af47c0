/*
 * Backs a grid whose cells past the last image map show a fixed add icon; the caller swaps in a
 * whole new list through the overload, which then refreshes the grid.
 */
package com.renlalia.duorou.ui.sendfriendcircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlalia.duorou.R;

import java.util.List;
import java.util.Map;

/**
 * Grid of the picked images (their "path"), followed by one cell to add more.
 */
public class GridViewAddImageAdapter extends BaseAdapter {
    private List<Map<String, Object>> datas;
    private final Context context;

    public GridViewAddImageAdapter(List<Map<String, Object>> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void notifyDataSetChanged(List<Map<String, Object>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra cell for the add icon, so an empty list still shows one cell; with 3 images
        // there are 4 cells, positions 0 to 2 images and 3 the icon.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item and gives null.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_add_image_item, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image);
        if (position < datas.size()) {
            Glide.with(context).load((String) datas.get(position).get("path")).into(image);
        } else {
            // Cells are recycled, so a pending Glide load into this ImageView is cancelled before
            // the icon is set, or an old image could land over it.
            Glide.clear(image);
            image.setImageResource(android.R.drawable.ic_input_add);
        }
        return convertView;
    }
}
