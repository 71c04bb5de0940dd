/*
 * Shows published reviews in item_goods_review rows: reviewer avatar, nickname, VIP badge, time,
 * spec and text, followed by the review pictures. JudgePics holds a JSON array of URLs that is
 * parsed again on every bind. One picture goes into a single ImageView; several go into a nested
 * three-column grid that does not scroll. Tapping any picture opens PictureSelector's full-screen
 * preview over the whole set, starting at the tapped one, which requires the adapter's context to
 * be an Activity.
 */
package com.android.wanlink.app.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ReviewBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReviewListAdapter extends BaseQuickAdapter {
	private Context context;

	public ReviewListAdapter( Context context,@Nullable List<ReviewBean> data) {
		super(R.layout.item_goods_review, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindReviewList(helper, (ReviewBean) item);
	}

	/**
	 * 绑定评价
	 */
	protected void bindReviewList(BaseViewHolder helper, ReviewBean item) {
		ImageLoader2.loadAvatar(context,item.getHeadImg(),((ImageView) helper.getView(R.id.avatar)));
		helper.setText(R.id.name, item.getNickName());
		ImageView vip = helper.getView(R.id.vip);
		// Only VIP class ids "01" and "11" get a badge. Any other id hides it.
		if ("01".equals(item.getVipClsId())) {
			vip.setVisibility(View.VISIBLE);
			vip.setImageResource(R.mipmap.user_vip01);
		} else if("11".equals(item.getVipClsId())) {
			vip.setVisibility(View.VISIBLE);
			vip.setImageResource(R.mipmap.user_vip11);
		} else {
			vip.setVisibility(View.GONE);
		}
		helper.setText(R.id.time, item.getJudgeTime());
		helper.setText(R.id.spec, "规格：" + item.getSpecItemName());
		helper.setText(R.id.text, item.getJudgeContent());
		ImageView imageView = helper.getView(R.id.img);
		RecyclerView recyclerView = helper.getView(R.id.recyclerView);
		// Both picture views start hidden, so a reused row with no pictures shows neither.
		imageView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		// 图片列表
		if(!TextUtils.isEmpty(item.getJudgePics())){
			Gson gson = new Gson();
			// Parsed into a raw ArrayList, so each element is cast to String where it is used. An
			// empty array "[]" takes the grid branch with no cells.
			final List pics = gson.fromJson(item.getJudgePics(),ArrayList.class);
			if (pics.size() == 1) {
				imageView.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				ImageLoader2.loadRoundedWithDefault(context,((String) pics.get(0)),imageView,6);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<LocalMedia> selectList = new ArrayList<LocalMedia>();
						for(int i = 0; i< pics.size(); i++){
							LocalMedia media = new LocalMedia();
							media.setPath(((String) pics.get(i)));
							selectList.add(media);
						}
						// The context is cast to Activity. The preview starts at index 0 because
						// there is only one picture.
						PictureSelector.create(((Activity)context))
								.themeStyle(R.style.pictureSelectStyle2)
								.openExternalPreview(0, selectList);
					}
				});
			} else {
				imageView.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				// Three vertical spans with vertical scrolling turned off, so drags inside the
				// grid go to the outer list.
				recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				});
				// A new adapter is built on every bind over the parsed list, and its items are the
				// URL strings.
				BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter(R.layout.item_image, pics) {
					@Override
					protected void convert(BaseViewHolder helper, Object item) {
						bindImage(helper, ((String) item));
					}

					/**
					 * 绑定评价图片
					 */
					protected void bindImage(BaseViewHolder helper, String item) {
						ImageView imageView = helper.getView(R.id.icon);
						ImageLoader2.loadRoundedWithDefault(imageView.getContext(), item, imageView, 6);
					}
				};
				adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// The preview list is rebuilt from this adapter's data, so position
						// matches the tapped cell.
						List data = adapter.getData();
						List<LocalMedia> selectList = new ArrayList<LocalMedia>();
						for(int i = 0; i< data.size(); i++){
							LocalMedia media = new LocalMedia();
							media.setPath(((String) data.get(i)));
							selectList.add(media);
						}
						PictureSelector.create(((Activity)context))
								.themeStyle(R.style.pictureSelectStyle2)
								.openExternalPreview(position, selectList);
					}
				});
				recyclerView.setAdapter(adapter);
			}
		}


	}
}
