/*
 * Feeds a grid of picked media thumbnails followed by one trailing add cell. Each getView call
 * inflates a fresh cell and first shows the take_photo image with no delete button. For positions
 * inside the list, it then loads the media and shows a delete button that removes that entry and
 * refreshes the grid. The list is stored and returned by reference through setImages and
 * getImages, so the caller and the adapter share one list.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.util.ImageLoader2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImgGridAdapter extends BaseAdapter {

    private Context context;
    private List<LocalMedia> images = new ArrayList<>();

    public ImgGridAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<LocalMedia> images) {
        // The list passed in is kept as is, not copied, so deletes made in the grid also change
        // the caller's list.
        this.images = images;
        notifyDataSetChanged();
    }

    public void addImages(List<LocalMedia> list) {
        images.addAll(list);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    // one extra cell for the "take photo" button
    @Override
    public int getCount() {
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new cell is inflated on every call, so no delete listener
        // or image from an earlier position can carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_img_grid, null);
        ViewHolder holder = new ViewHolder(convertView);
        holder.icon.setImageResource(R.mipmap.take_photo);
        holder.btnDel.setVisibility(View.GONE);
        if (position < images.size()) {
            LocalMedia media = images.get(position);
            ImageLoader2.loadMedia(context, media, holder.icon);
            holder.btnDel.setVisibility(View.VISIBLE);
            // The tag records the position at bind time. Because each delete calls
            // notifyDataSetChanged, every cell is rebuilt with new tags. For example, with three
            // images, deleting index 1 leaves two images and cells tagged 0 and 1, plus the add
            // cell.
            holder.btnDel.setTag(position);
            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    images.remove(index);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.btn_del)
        ImageView btnDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
