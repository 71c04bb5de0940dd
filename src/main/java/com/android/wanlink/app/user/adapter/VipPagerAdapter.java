/*
 * Shows two fixed VIP card pages in a pager: page 0 for the preferred card and page 1 for the star
 * card. The user is read once from UserManager when the adapter is built, so later profile changes
 * appear only in a new adapter. Each page shows the member's expiry date if they hold that card,
 * or a sales line if they do not. The star card page can show the member's invite code with a copy
 * button that puts it on the clipboard. Pages are created in instantiateItem and removed in
 * destroyItem. The page view itself is the key object.
 */
package com.android.wanlink.app.user.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.ToastUtils;

public class VipPagerAdapter extends PagerAdapter {

    private Context context;
    private UserBean userBean;

    public VipPagerAdapter(Context context) {
        this.context = context;
        userBean = UserManager.getInstance().getUser();
    }

    @Override
    public int getCount() {
        // Always two pages, one per card type, whatever the user's membership.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_pager_vip, null);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvText = layout.findViewById(R.id.tv_text);
        ImageView ivAvatar = layout.findViewById(R.id.iv_avatar);
        TextView tvName = layout.findViewById(R.id.tv_name);
        TextView tvCode = layout.findViewById(R.id.tv_code);
        TextView btnCopy = layout.findViewById(R.id.btn_copy);
        LinearLayout llCode = layout.findViewById(R.id.ll_code);

        //根据不同vip等级，设置不同背景图
        MemberDtoBean memberDto = userBean.getMemberDto();
        // The code row stays hidden unless page 1 belongs to a member holding the "01" class.
        llCode.setVisibility(View.GONE);

        String expiredTime = memberDto != null ? memberDto.getExpiredTime() : null;
        if (!TextUtils.isEmpty(expiredTime)) {
            // Only the part before the first whitespace is kept, so a value like "A B" is shown as
            // the validity prefix followed by "A". A value with no whitespace is kept whole.
            String[] split = expiredTime.split("\\s");
            if (split.length > 0) {
                expiredTime = "有效期至 " + split[0];
            }
        }

        // On each page, the expiry text is shown only when the member's class id matches that
        // page's card. Otherwise a fixed sales line is shown.
        if (position == 0) {
            layout.setBackgroundResource(R.mipmap.user_vip_bg11);
            tvTitle.setText("优选卡会员");
            if (memberDto != null && "11".equals(memberDto.getVipClsId())) {
                tvText.setText(expiredTime);
            } else {
                tvText.setText("每月低至3.2元，全年仅需38元");
            }

        } else {
            layout.setBackgroundResource(R.mipmap.user_vip_bg01);
            tvTitle.setText("星悦卡会员");
            if (memberDto != null && "01".equals(memberDto.getVipClsId())) {
                tvText.setText(expiredTime);
            } else {
                tvText.setText("开通星悦卡会员,立即领取优惠券大礼包");
            }

            //只有 01 会员才有邀请码
            if (memberDto != null && "01".equals(memberDto.getVipClsId())) {
                llCode.setVisibility(View.VISIBLE);
                tvCode.setText("邀请码：" + memberDto.getInviteCode());
            }

            // The code is read again from userBean at click time. Any exception, such as a missing
            // member record or clipboard service, is caught and shows the copy-failed toast
            // instead.
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String code = userBean.getMemberDto().getInviteCode();
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("邀请码", code);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showLongNow(context, "复制成功");
                    } catch (Exception e) {
                        ToastUtils.showLongNow(context, "复制失败");
                        e.printStackTrace();
                    }
                }
            });
        }

        // Without a member record the avatar and name keep whatever the layout defines.
        if (memberDto != null) {
            ImageLoader2.loadAvatar(context, memberDto.getHeadImg(), ivAvatar);
            tvName.setText(memberDto.getNickName());
        }

        // The pager requires the view to be added to the container here. destroyItem removes the
        // same object.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
