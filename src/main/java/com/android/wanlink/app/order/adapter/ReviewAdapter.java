/*
 * Lets the user write one review per product. Each item_review row shows the product picture, five
 * tappable stars, an editable text, and either an add-image button or a grid of chosen images.
 * Edits are written straight back into the bound OrderReviewBean (star, content, imgList), so the
 * host collects the beans to submit. Image taps go out through ImageClickListener with row and
 * image positions, and the add-image tap arrives as a child click on ll_add_img.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderReviewBean;
import com.android.wanlink.app.user.adapter.ImageGridAdapter;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter {
	private Context context;
	/**
	 * Optional. While it is null, image taps in the grid are ignored.
	 */
	private ImageClickListener itemClickListener;
	// 图片点击
	public interface ImageClickListener {
		void onImageClick(int itemPosition,int imagePosition);
	}

	public ReviewAdapter( Context context,@Nullable List<OrderReviewBean> data) {
		super(R.layout.item_review, data);
		this.context = context;
	}

	public void setItemClickListener(ImageClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindReview(helper, (OrderReviewBean) item);
	}

	/**
	 * 绑定商品评价
	 */
	protected void bindReview(final BaseViewHolder helper, final OrderReviewBean item) {
		// 图片
		ImageLoader2.loadCenterCropDefault(context,item.getPicUrl(),((ImageView) helper.getView(R.id.icon)));
		// 五星
		final ImageView start1 =  helper.getView(R.id.iv_start1);
		final ImageView start2 = helper.getView(R.id.iv_start2);
		final ImageView start3 = helper.getView(R.id.iv_start3);
		final ImageView start4 = helper.getView(R.id.iv_start4);
		final ImageView start5 = helper.getView(R.id.iv_start5);
		final ImageView[] stars = {start1, start2, start3, start4, start5};
		for (int i = 0; i < stars.length; i++) {
			// Stars with an index below item.star are filled. A value of 3 fills indexes 0 to 2
			// and clears 3 and 4; 0 or less clears all five, and above 5 fills all five.
			if (i < item.star) {
				stars[i].setImageResource(R.mipmap.star_checked);
			} else {
				stars[i].setImageResource(R.mipmap.star_uncheck);
			}
		}
		// 评价内容
		final EditText editText = helper.getView(R.id.editText);
		// The watcher from an earlier binding is stored in the EditText's tag and removed first.
		// Without this, setText below would write this item's text into the previous bean, and
		// typing would update several beans at once.
		Object oldWatcher = editText.getTag(R.id.editText);
		if (oldWatcher instanceof TextWatcher) {
			editText.removeTextChangedListener((TextWatcher) oldWatcher);
		}
		editText.setText(item.content);
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				item.content = s.toString();
			}
		};
		// Added after setText so that filling the field is not recorded as an edit. It is tagged
		// so the next binding can remove it.
		editText.addTextChangedListener(watcher);
		editText.setTag(R.id.editText, watcher);
		// 添加图片
		LinearLayout addImgLayout = helper.getView(R.id.ll_add_img);
		GridView gridView = (GridView) helper.getView(R.id.gridView);
		// imgList must be non-null here, since size() is called on it directly.
		if (item.imgList.size() > 0) {
			addImgLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);

			// 图片Adapter
			ImageGridAdapter imgAdapter = new ImageGridAdapter(context, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int p = (int) v.getTag();
					// 点击删除事件
					item.imgList.remove(p);
					notifyDataSetChanged();
				}
			});
			gridView.setAdapter(imgAdapter);
			imgAdapter.setMedia(item.imgList);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if(itemClickListener !=null){
						// getLayoutPosition is read at tap time, so the reported row stays correct
						// even if rows moved after binding.
						itemClickListener.onImageClick(helper.getLayoutPosition(),position);
					}
				}
			});
		}else{
			addImgLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			// The host receives this tap as a child click and has to fill the bean's imgList
			// itself before notifying the adapter.
			helper.addOnClickListener(R.id.ll_add_img);
		}
		// star listener
		start1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.star = 1;
				for (int i = 0; i < stars.length; i++) {
					if (i < item.star) {
						stars[i].setImageResource(R.mipmap.star_checked);
					} else {
						stars[i].setImageResource(R.mipmap.star_uncheck);
					}
				}
			}
		});
		start2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.star = 2;
				for (int i = 0; i < stars.length; i++) {
					if (i < item.star) {
						stars[i].setImageResource(R.mipmap.star_checked);
					} else {
						stars[i].setImageResource(R.mipmap.star_uncheck);
					}
				}
			}
		});
		start3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.star = 3;
				for (int i = 0; i < stars.length; i++) {
					if (i < item.star) {
						stars[i].setImageResource(R.mipmap.star_checked);
					} else {
						stars[i].setImageResource(R.mipmap.star_uncheck);
					}
				}
			}
		});
		start4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.star = 4;
				for (int i = 0; i < stars.length; i++) {
					if (i < item.star) {
						stars[i].setImageResource(R.mipmap.star_checked);
					} else {
						stars[i].setImageResource(R.mipmap.star_uncheck);
					}
				}
			}
		});
		start5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.star = 5;
				for (int i = 0; i < stars.length; i++) {
					if (i < item.star) {
						stars[i].setImageResource(R.mipmap.star_checked);
					} else {
						stars[i].setImageResource(R.mipmap.star_uncheck);
					}
				}
			}
		});

	}
}
