/*
 * Two-page pager of membership cards. Each instantiateItem reads the current member from
 * UserManager, inflates a card, and configures it for position 0 (the class "11" card) or position
 * 1 (the class "01" card). A card shows its owned state when the member's class matches. The open
 * button reports to OnInviteListener, and page 1 also wires a button that copies the invite code.
 * Returning POSITION_NONE makes notifyDataSetChanged rebuild both pages from fresh member data.
 */
package com.android.wanlink.app.member.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ToastUtils;

public class MemberPagerAdapter extends PagerAdapter {

    private Context context;
    private OnInviteListener listener;
    /**
     * Overwritten on every instantiateItem, so the copy handler reads whichever member snapshot
     * was loaded last.
     */
    private MemberDtoBean memberDto;

    public MemberPagerAdapter(Context context, OnInviteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count is fixed at two, one page per card type.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilds both cards on notifyDataSetChanged, e.g. after a membership is paid.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Read here instead of in the constructor, so pages rebuilt after a change show the new
        // membership.
        memberDto = UserManager.getInstance().getMemberDto();

        View v = LayoutInflater.from(context).inflate(R.layout.item_pager_member, null);

        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvText = v.findViewById(R.id.tv_text);
        ImageView ivTag = v.findViewById(R.id.iv_tag);
        TextView tvOpen = v.findViewById(R.id.tv_open);
        TextView tvCode = v.findViewById(R.id.tv_code);
        TextView btnCopy = v.findViewById(R.id.btn_copy);
        LinearLayout llCode = v.findViewById(R.id.ll_code);

        // Each page starts with the open button shown and the code row hidden. Only the owned
        // branches change this.
        tvOpen.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);

        // A missing member is treated as "00", which matches neither card's owned state.
        String vipClsId = memberDto != null ? memberDto.getVipClsId() : "00";

        if (position == 0) {
            v.setBackgroundResource(R.mipmap.member_vip_bg11);
            ivTag.setImageResource(R.mipmap.member_vip_icon11);
            // Only "11" marks the first card as owned. A "01" member sees the first card in its
            // offer form.
            if ("11".equals(vipClsId)) {
                tvTitle.setText("您已开通优选卡会员");
                tvText.setText("享受优选卡所有权益");
                tvOpen.setVisibility(View.GONE);
            } else {
                tvTitle.setText("优选卡会员");
                tvText.setText("每月低至3.2元，全年仅需38元");
            }
        } else {
            v.setBackgroundResource(R.mipmap.member_vip_bg01);
            ivTag.setImageResource(R.mipmap.member_vip_icon01);
            if ("01".equals(vipClsId)) {
                tvTitle.setText("您已开通星禾卡会员");
                tvText.setText("尊享包括优选卡和星禾卡所有权益");
                tvOpen.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                // memberDto is non-null here, because "01" can only come from a member that
                // exists.
                tvCode.setText("邀请码：" + memberDto.getInviteCode());
            } else {
                tvTitle.setText("星禾卡会员");
                tvText.setText("星禾卡会员尊享包括优选卡等全部权益");
            }
            // The copy listener is set on page 1 whether or not the card is owned. llCode stays
            // hidden unless the class is "01", though.
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The field is read at click time. Any exception, including a null member,
                        // is caught and turns into the failure toast.
                        String text = memberDto.getInviteCode();
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText("邀请码",text));
                        ToastUtils.showLongNow(context,"复制成功");

                    } catch (Exception e) {
                        ToastUtils.showLongNow(context,"复制失败");
                        e.printStackTrace();
                    }
                }
            });
        }

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, tapping the open button does nothing.
                if (listener != null) { listener.onOpenClick(); }
            }
        });

        // The view is added to the container and also returned as the key. This lets
        // isViewFromObject match it by identity and lets destroyItem remove it.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnInviteListener {
        void onOpenClick();
    }
}
