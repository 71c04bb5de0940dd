/*
 * Shows the signed-in member's profile and lets the user edit the avatar, names, company, birthday
 * and two addresses, saving through a ProfilePresenter. initView fills the form from the cached
 * member record and stores six area ids, which the area picker later overwrites. The save button
 * sends those ids along with the current field text. If a new avatar was picked, save first
 * uploads it, and the showNames callback passes the uploaded key into the profile update;
 * otherwise the update uses the existing avatar URL.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.ProviceEntity;
import com.android.wanlink.app.user.presenter.ProfilePresenter;
import com.android.wanlink.app.user.view.NameListView;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.AddressManager;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.ImageLoader2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends TitleBarMvpActivity implements NameListView {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.home_address)
    TextView homeAddress;
    @BindView(R.id.inviter)
    TextView inviter;
    @BindView(R.id.inviter_img)
    ImageView inviterImg;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.truename)
    EditText truename;
    @BindView(R.id.vip_date)
    TextView vipDate;
    @BindView(R.id.vip_id)
    TextView vipId;
    @BindView(R.id.vip_level)
    TextView vipLevel;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.site_address)
    TextView siteAddress;

    /**
     * Area ids sent with every save. They are filled from the member record and replaced by
     * showAreaPicker, so they stay null when there is no member record and nothing is picked.
     */
    private String homeProvinceId;
    private String homeCityId;
    private String homeCountyId;
    private String siteProvinceId;
    private String siteCityId;
    private String siteCountyId;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Province, city and county lists, read when the activity is constructed. They are
     * index-aligned: cities.get(p) lists the cities of provinces.get(p), and
     * counties.get(p).get(c) lists the counties of that city.
     */
    private List<ProviceEntity> provinces = AddressManager.getInstance().getProvinces();
    private ArrayList<ArrayList<ProviceEntity.CitiesBean>> cities = AddressManager.getInstance().getCities();
    private ArrayList<ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>>> counties = AddressManager.getInstance().getCounties();

    /**
     * Images picked but not yet uploaded. A non-empty list makes save upload before updating the
     * profile.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private MemberDtoBean memberDto;
    /**
     * Avatar URL sent on save. It starts empty and is replaced by the stored head image or by an
     * upload result.
     */
    private String avatarUrl = "";

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected ProfilePresenter clearContainer() {
        return new ProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("个人资料");
        memberDto = UserManager.getInstance().getUser().getMemberDto();
        // Without a member record, the form stays empty and the area ids stay null.
        if (memberDto == null) return;
        avatarUrl = memberDto.getHeadImg();
        ImageLoader2.loadAvatar(this, avatarUrl, avatar);
        nickname.setText(memberDto.getNickName());
        truename.setText(memberDto.getRealName());
        birthday.setText(memberDto.getBirthday());

        homeProvinceId = memberDto.getHomeProvince();
        homeCityId = memberDto.getHomeCity();
        homeCountyId = memberDto.getHomeCounty();
        siteProvinceId = memberDto.getSiteProvince();
        siteCityId = memberDto.getSiteCity();
        siteCountyId = memberDto.getSiteCounty();
        // The shown address is the three area names joined with no separator.
        homeAddress.setText(memberDto.getHomeProvinceName() + memberDto.getHomeCityName() + memberDto.getHomeCountyName());
        siteAddress.setText(memberDto.getSiteProvinceName() + memberDto.getSiteCityName() + memberDto.getSiteCountyName());

        company.setText(memberDto.getCompany());
        vipId.setText(memberDto.getVipId().trim());
        String exipredDate = memberDto.getExpiredTime();
        if (!TextUtils.isEmpty(exipredDate)) {
            // Splits on whitespace and shows only the first piece, prefixed by 至. A value with a
            // time part after a space is shown as just the part before the space.
            String[] strings = exipredDate.split("\\s");
            if (strings.length > 0)
                vipDate.setText("至" + strings[0]);
        }
        phone.setText(memberDto.getPhone());
        inviter.setText(memberDto.getIntroduceName());
        ImageLoader2.loadAvatar(this, memberDto.getIntroduceHeadImg(), inviterImg);
        String vipClsId = memberDto.getVipClsId();
        // Level codes: 00 shows 普通会员 and hides the expiry row, 01 shows 万邻卡会员, and any other
        // value, including null, shows 优选会员.
        if ("00".equals(vipClsId)) {
            vipLevel.setText("普通会员");
            llDate.setVisibility(View.GONE);
        } else if ("01".equals(vipClsId)) {
            vipLevel.setText("万邻卡会员");
        } else {
            vipLevel.setText("优选会员");
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Requests an upload token as the screen loads, ahead of any avatar upload that save
        // starts.
        FileUploader.getInstance().fetchUploadToken();
    }

    @Override
    public void onProfileUpdated() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
        showToast("保存成功");
    }

    @Override
    public void showNames(List<String> keys) {
        selectedMedia.clear();
        avatarUrl = keys.get(0);
        ((ProfilePresenter) presenter).updateProfile(avatarUrl, nickname.getText().toString(), company.getText().toString(), truename.getText().toString(), birthday.getText().toString(), homeProvinceId, homeCityId, homeCountyId,
                siteProvinceId, siteCityId, siteCountyId);
    }

    @OnClick({R.id.avatar, R.id.save, 2131296618, 2131296619, R.id.birthday, R.id.home_address, R.id.site_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // Opens a gallery picker for one image with a square, freely draggable crop. The
                // result comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.pictureSelectStyle)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1) // 裁剪比例
                        .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.birthday:
                hideKeyboard();
                new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written into the birthday text in year-month-day
                        // form, and that text is what save sends.
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                        birthday.setText(time);
                    }
                })
                        .build()
                        .show();
                break;
            case R.id.home_address://常住地址
                showAreaPicker(0);
                break;
            case R.id.save:
                // With a pending avatar image, save only starts the upload, and the profile update
                // follows in showNames. With none, the update is sent at once with the current
                // avatarUrl.
                if (selectedMedia.size() > 0) {
                    ((ProfilePresenter) presenter).uploadImages(selectedMedia);
                } else {
                    ((ProfilePresenter) presenter).updateProfile(avatarUrl, nickname.getText().toString(), company.getText().toString(), truename.getText().toString(), birthday.getText().toString(), homeProvinceId, homeCityId, homeCountyId,
                            siteProvinceId, siteCityId, siteCountyId);
                }

                break;
            case R.id.site_address://现居地址
                showAreaPicker(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the pending list with the picker result and previews the first
                    // image. Nothing is uploaded until save.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() > 0) {
                        ImageLoader2.loadAvatar(this, ImageLoader2.getImagePath(selectedMedia.get(0)), avatar);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param i 0、常住地址 1、现住地址
     */
    private void showAreaPicker(int i) {
        hideKeyboard();
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indices address the index-aligned lists. For indices 2, 0, 5
                // the province is provinces.get(2), the city is cities.get(2).get(0) and the
                // county is counties.get(2).get(0).get(5).
                ProviceEntity proviceEntity = provinces.get(options1);
                ProviceEntity.CitiesBean cityEntity = cities.get(options1).get(options2);
                ProviceEntity.CitiesBean.CountiesBean countiesEntity = counties.get(options1).get(options2).get(options3);
                String tx = proviceEntity.getAreaName() + cityEntity.getAreaName() + countiesEntity.getAreaName();
                // 0 updates the home address ids and text; any other value updates the site
                // address.
                if (i == 0) {
                    homeProvinceId = proviceEntity.getAreaId();
                    homeCityId = cityEntity.getAreaId();
                    homeCountyId = countiesEntity.getAreaId();
                    homeAddress.setText(tx);
                } else {
                    siteProvinceId = proviceEntity.getAreaId();
                    siteCityId = cityEntity.getAreaId();
                    siteCountyId = countiesEntity.getAreaId();
                    siteAddress.setText(tx);
                }
            }
        })
                .build();
        // Passing all three linked lists lets the picker show the cities of the chosen province
        // and the counties of the chosen city.
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清空所有缓存包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
