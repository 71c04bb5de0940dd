/*
 * Feeds a grid of picked local images followed by one extra cell for adding more. Image cells load
 * their media through ImageLoader2 and show a delete button that passes its position to the
 * caller's deleteListener. The final cell shows the add panel with a count out of 3. setMedia
 * replaces the list, addMedia extends it and getMedia reads it back, and each change redraws the
 * grid.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.util.ImageLoader2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private View.OnClickListener deleteListener;

    public ImageGridAdapter(Context context, View.OnClickListener deleteListener) {
        super();
        this.context = context;
        this.deleteListener = deleteListener;
    }

    /**
     * 加载本地图片展示
     */
    public void setMedia(List<LocalMedia> media) {
        // The caller's list is kept, not copied, so later addMedia calls append to it and it must
        // be mutable.
        this.mediaList = media;
        notifyDataSetChanged();
    }

    /**
     * 追加图片展示
     */
    public void addMedia(List<LocalMedia> imageUrls) {
        this.mediaList.addAll(imageUrls);
        notifyDataSetChanged();
    }

    /**
     * 返回本地图片集合
     */
    public List<LocalMedia> getMedia() {
        return this.mediaList;
    }

    @Override
    public int getCount() {
        // One cell more than there are images: two images give three cells, with indexes 0 and 1
        // as photos and 2 as the add cell.
        return mediaList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnAddListener{
        void onAdd();
    }

    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.btn_del)
        ImageView btnDel;
        @BindView(R.id.add_img)
        LinearLayout addImg;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated and bound on each call with convertView unused, and all three
        // parts start hidden until the position decides which to show.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_grid,null);
        ViewHolder holder = new ViewHolder(view);
        holder.icon.setImageResource(R.mipmap.take_photo);
        holder.icon.setVisibility(View.GONE);
        holder.btnDel.setVisibility(View.GONE);
        holder.addImg.setVisibility(View.GONE);

        // 最后一格为添加按钮
        if (position < mediaList.size()) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.btnDel.setVisibility(View.VISIBLE);

            LocalMedia media = mediaList.get(position);
            ImageLoader2.loadMedia(context,media,holder.icon);
            // The tag carries the image index so the shared deleteListener can tell which image
            // the tap is for.
            holder.btnDel.setTag(position);
            holder.btnDel.setOnClickListener(deleteListener);
        } else{
            holder.addImg.setVisibility(View.VISIBLE);
            // Shows the current image count over 3, such as "2/3".
            holder.tvNum.setText((mediaList.size())+"/3");
        }
        return view;
    }

}
