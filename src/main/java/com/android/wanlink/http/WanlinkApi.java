package com.android.wanlink.http;

import a.a.ab;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.bean.BankBean;
import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.BrandBean;
import com.android.wanlink.app.bean.BrandListBean;
import com.android.wanlink.app.bean.BuyCateBean;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.ConsumeListBean;
import com.android.wanlink.app.bean.CouponBrandBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.bean.DistributionRewardBean;
import com.android.wanlink.app.bean.ExpressBean;
import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.FollowBean;
import com.android.wanlink.app.bean.GiftInviteRewardBean;
import com.android.wanlink.app.bean.GoodsDetailBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.HotWordBean;
import com.android.wanlink.app.bean.IncomeDrawBean;
import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.app.bean.IndexBean;
import com.android.wanlink.app.bean.IntegralBean;
import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.bean.KeyWordBean;
import com.android.wanlink.app.bean.MemberGoodsBean;
import com.android.wanlink.app.bean.MemberPacketBean;
import com.android.wanlink.app.bean.MessageBean;
import com.android.wanlink.app.bean.MsgListBean;
import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.app.bean.OrderCreateBean;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.OrderNumDtoBean;
import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.bean.OrderReviewBean;
import com.android.wanlink.app.bean.PayPwdBean;
import com.android.wanlink.app.bean.RechargeBean;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.bean.ReviewListBean;
import com.android.wanlink.app.bean.ScoreBean;
import com.android.wanlink.app.bean.ScoreChangeBean;
import com.android.wanlink.app.bean.ScoreDetailBean;
import com.android.wanlink.app.bean.ScoreEarnBean;
import com.android.wanlink.app.bean.ServiceBean;
import com.android.wanlink.app.bean.ServiceDetailBean;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.bean.ShareCountBean;
import com.android.wanlink.app.bean.SignBean;
import com.android.wanlink.app.bean.SubjectBean;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.app.bean.TeamConsumeBean;
import com.android.wanlink.app.bean.TeamDetailBean;
import com.android.wanlink.app.bean.TeamShareBean;
import com.android.wanlink.app.bean.TeammateBean;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.app.bean.UploadBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.app.bean.VirtualGoodsBean;
import com.android.wanlink.app.bean.VirtualPayBean;
import com.android.wanlink.app.bean.WithDrawBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.http.response.BaseResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WanlinkApi {

    /**
     * 设置支付密码
     */
    @POST("payPassword/initPayPassword")
    ab<BaseResponse<String>> initPayPassword(@Query("onePassword") String onePassword,
                                             @Query("twoPassword") String twoPassword,
                                             @Query("smallMoneyType") String smallMoneyType);

    /**
     * 修改支付密码
     */
    @POST("payPassword/updatePayPassword")
    ab<BaseResponse<PayPwdBean>> updatePayPassword(@Query("phone") String phone,
                                                   @Query("smsCode") String smsCode,
                                                   @Query("onePassword") String onePassword,
                                                   @Query("twoPassword") String twoPassword,
                                                   @Query("smallMoneyType") String smallMoneyType);

    /**
     * 确认收货
     */
    @POST("comfirmReceive")
    ab<BaseResponse<String>> confirmReceive(@Query("orderNo") String orderNo);

    /**
     * 校验密码
     */
    @POST("payPassword/oldPasswordVerify")
    ab<BaseResponse<String>> verifyOldPayPassword(@Query("oldPassword") String oldPassword);

    /**
     * 申请提现
     */
    @POST("BankDrawMoneyRecord/bankDrawMoneyRecordAdd")
    ab<BaseResponse<WithDrawBean>> addWithdrawRecord(@Query("drawMoney") String drawMoney,
                                                     @Query("cardNumber") String cardNumber,
                                                     @Query("telPhone") String telPhone,
                                                     @Query("bankOfDeposit") String bankOfDeposit,
                                                     @Query("accountOpeningBranch") String accountOpeningBranch,
                                                     @Query("name") String name,
                                                     @Query("password") String password);

    /**
     * 订单取消
     */
    @POST("cancelOrder")
    ab<BaseResponse<String>> cancelOrder(@Query("orderNo") String orderNo,
                                         @Query("cancleType") String cancelType);

    /**
     * 修改手机号申请
     */
    @POST("applyMobile")
    ab<BaseResponse<String>> applyMobile(@Query("memberId") String memberId);

    /**
     * 处理修改手机号申请
     */
    @POST("applyMobileDeal")
    ab<BaseResponse<String>> dealApplyMobile(@Query("messageId") String messageId,
                                             @Query("status") String status);

    /**
     * 取消售后申请
     */
    @POST("orderReturn/cancleOrderApply")
    ab<BaseResponse<Object>> cancelOrderApply(@Query("orderDetailId") String orderDetailId,
                                              @Query("returnReason") String returnReason);

    /**
     * 取消售后
     */
    @POST("orderReturn/cancel")
    ab<BaseResponse<String>> cancelOrderReturn(@Query("id") String id);

    /**
     * 获取服务详情
     */
    @GET("orderReturn/selectOrderReturn")
    ab<BaseResponse<ServiceDetailBean>> getServiceDetail(@Query("id") String id);

    /**
     * 查询售后数量
     */
    @GET("orderReturn/check")
    ab<BaseResponse<OrderNumDtoBean>> checkOrderReturn();


    /**
     * 获取积分的积分变动
     */
    @GET("memberIntegralFlow/selectIntegralGet")
    ab<BaseResponse<List<ScoreChangeBean>>> getIntegralGetList(@Query("type") String type,
                                                               @Query("year") String year,
                                                               @Query("month") String month);

    /**
     * 查询余额
     */
    @GET("MemberBalanceIngralController/selectCountBalance")
    ab<BaseResponse<BalanceBean>> getBalance();

    /**
     * 年/月
     */
    @GET("MemberBalanceIngralController/querybalanceDetailYearMonth")
    ab<BaseResponse<List<BalanceListBean>>> getBalanceListByYearMonth(@Query("type") String type);

    @GET("MemberBalanceIngralController/selectBalanceDetailByYearMonth")
    ab<BaseResponse<List<BalanceListBean>>> getBalanceDetailsByYearMonth();

    @GET("MemberBalanceIngralController/selectBalanceDetailByYearMonthDetail")
    ab<BaseResponse<List<BalanceChangeBean>>> getBalanceDetailByYearMonth(@Query("year") String year,
                                                                          @Query("month") String month);

    @GET("MemberBalanceIngralController/querybalanceDetail")
    ab<BaseResponse<List<BalanceChangeBean>>> getBalanceChanges(@Query("year") String year,
                                                                @Query("month") String month,
                                                                @Query("type") String type);


    @GET("MemberBalanceIngralController/moneyCumulationIncome")
    ab<BaseResponse<IntegralBean>> getCumulativeIncome();

    @GET("memberItemCollection/getList")
    ab<BaseResponse<CollectBean>> getCollectList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    @GET("memberPacket/1.4.0")
    ab<BaseResponse<MemberPacketBean>> getMemberPacket();

    @POST("memberPreferenceOpen/createPreferenceOpenOrder")
    ab<BaseResponse<String>> createPreferenceOpenOrder(@Query("months") int months);

    @GET("message/messageCount")
    ab<BaseResponse<Integer>> getMessageCount(@Query("type") int type);

    @GET("message/messageCountGroupByType")
    ab<BaseResponse<MessageBean>> getMessageCountByType(@Query("type") int type);

    @GET("message/messageListByType")
    ab<BaseResponse<MsgListBean>> getMessageListByType(@Query("type") int type,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取银行卡列表
     */
    @GET("memberBankCard/memberBankCardList")
    ab<BaseResponse<List<BankCardBean>>> getBankCards();

    /**
     * 删除银行卡
     */
    @POST("memberBankCard/removeBankCard")
    ab<BaseResponse<String>> removeBankCard(@Query("bandCardId") String bandCardId);

    @POST("memberBankCard/addBankCard")
    ab<BaseResponse<String>> addBankCard(@Query("cardNo") String cardNo,
                                         @Query("cardMobile") String cardMobile,
                                         @Query("sysBankId") String sysBankId,
                                         @Query("openName") String openName,
                                         @Query("accountOpeningBranch") String accountOpeningBranch);


    /**
     * 注销
     */
    @POST("member/logout")
    ab<BaseResponse<String>> logout();


    /**
     * 获取银行
     */
    @GET("sysBank/bankInfoList")
    ab<BaseResponse<List<BankBean>>> getBanks();

    /**
     * 领取优惠券
     */
    @POST("coupon/receive")
    ab<BaseResponse<CouponReciveBean>> receiveCoupon(@Query("couponId") String couponId);

    /**
     * 优惠券
     */
    @GET("coupon/item/list")
    ab<BaseResponse<GoodsListBean>> getCouponItemList(@Query("page") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("couponId") String couponId);

    /**
     * 品牌优惠券列表
     */
    @GET("coupon/brand/list")
    ab<BaseResponse<List<CouponBrandBean>>> getBrandCouponList(@Query("brandId") String brandId);

    /**
     * 获取订单列表
     */
    @GET("order/list")
    ab<BaseResponse<OrderListBean>> getOrderList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("orderStatus") String orderStatus,
                                                 @Query("itemName") String itemName);


    @GET("coupon/member/list")
    ab<BaseResponse<CouponListBean>> getMemberCouponList(@Query("page") int page,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("useStatus") String useStatus,
                                                         @Query("itemIdListJson") String itemIdListJson,
                                                         @Query("payment") String payment);

    /**
     * 获取全部快递公司
     */
    @GET("getAllExpress")
    ab<BaseResponse<List<ExpressBean>>> getAllExpress();

    @GET("orderReturn/selectOrderReturnReason")
    ab<BaseResponse<List<ReturnReasonBean>>> getReturnReasons(@Query("type") String type);

    /**
     * 通过unionId登录
     */
    @POST("member/login")
    ab<BaseResponse<UserBean>> loginByUnionId(@Query("unionId") String unionId);

    /**
     * 邀请信息
     */
    @GET("memberInvite/inviteDetailByType")
    ab<BaseResponse<InviteListBean>> getInviteDetailByType(@Query("type") String type,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    /**
     * 按类型统计邀请人数
     */
    @GET("memberInvite/MemberCountGroupByType")
    ab<BaseResponse<InviteBean>> getInviteCount();

    /**
     * 邀请积分规则
     */
    @GET("memberInvite/inviteIntegralRule")
    ab<BaseResponse<InviteRuleBean>> getInviteIntegralRule();

    /**
     * 获取商品评论列表
     */
    @GET("selectListByItemId")
    ab<BaseResponse<ReviewListBean>> getReviewListByItemId(@Query("itemId") String itemId,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("isHighOpinion") String isHighOpinion,
                                                           @Query("isOnlyImage") String isOnlyImage,
                                                           @Query("isNew") String isNew,
                                                           @Query("judgeContent") String judgeContent);

    /**
     * 获取商品评分
     */
    @GET("getReviewScore")
    ab<BaseResponse<String>> getReviewScore(@Query("itemId") String itemId);

    /**
     * 根据状态获取分页商品数据
     */
    @GET("item/list")
    ab<BaseResponse<GoodsListBean>> getGoodsList(@Query("itemClsId") String itemClsId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("name") String name,
                                                 @Query("retailSales") String retailSales,
                                                 @Query("hotItem") String hotItem,
                                                 @Query("price") String price,
                                                 @Query("isPostage") String isPostage,
                                                 @Query("brandId") String brandId,
                                                 @Query("startMoney") String startMoney,
                                                 @Query("endMoney") String endMoney);

    /**
     * 添加购物车
     *
     * @param itemId       商品id
     * @param amount       数量
     * @param specConfigId 商品规格
     */
    @POST("order/cart/add")
    ab<BaseResponse<CartBean>> addToCart(@Query("itemId") String itemId,
                                         @Query("amount") int amount,
                                         @Query("specConfigId") String specConfigId);

    /**
     * 发送手机验证码
     *
     * @param phone 手机号
     * @param type  类型
     */
    @POST("smsCodes")
    ab<BaseResponse<Object>> sendSmsCode(@Query("phone") String phone,
                                         @Query("type") String type);

    /**
     * 分页查询秒杀商品
     */
    @GET("flashItem/flashItemList")
    ab<BaseResponse<FlashBean>> getFlashItemList(@Query("memberId") String memberId,
                                                 @Query("flashConfigId") String flashConfigId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * 计算该地址运费
     */
    @POST("order/count/freight")
    ab<BaseResponse<CartCountBean>> countFreight(@Query("addressId") String addressId,
                                                 @Query("payment") String payment,
                                                 @Query("itemParamJson") String itemParamJson);

    /**
     * 分页查询头条
     */
    @GET("topLine/topLineQuery")
    ab<BaseResponse<TopLineBean>> getTopLineQuery(@Query("id") String id,
                                                  @Query("typeId") String typeId,
                                                  @Query("newHot") String newHot,
                                                  @Query("page") int page,
                                                  @Query("pageSize") int pageSize);

    /**
     * 注册
     */
    @POST("member/register")
    ab<BaseResponse<UserBean>> register(@Query("phone") String phone,
                                        @Query("smsCode") String smsCode,
                                        @Query("inviteCode") String inviteCode,
                                        @Query("unionId") String unionId);

    /**
     * 提交福利表单
     */
    @POST("memberWelfare/submitForm")
    ab<BaseResponse<String>> submitWelfareForm(@Query("name") String name,
                                               @Query("idCard") String idCard,
                                               @Query("remark") String remark,
                                               @Query("mobile") String mobile,
                                               @Query("picUrls") String picUrls);

    /**
     * 佣金明细
     */
    @GET("incomeOrderList")
    ab<BaseResponse<IncomeOrderBean>> getIncomeOrderList(@Query("keyWord") String keyWord,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("status") String status,
                                                         @Query("type") String type,
                                                         @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * 提交申请表单
     */
    @POST("finish/apply")
    ab<BaseResponse<String>> submitFinishApply(@Query("provinceCode") String provinceCode,
                                               @Query("cityCode") String cityCode,
                                               @Query("countyCode") String countyCode,
                                               @Query("villageName") String villageName,
                                               @Query("name") String name,
                                               @Query("contactWay") String contactWay);

    /**
     * 获取品牌商品
     */
    @GET("brand/item/list")
    ab<BaseResponse<GoodsListBean>> getBrandItemList(@Query("brandId") String brandId,
                                                     @Query("sortType") String sortType,
                                                     @Query("sortAsc") String sortAsc,
                                                     @Query("isPostage") String isPostage,
                                                     @Query("startMoney") String startMoney,
                                                     @Query("endMoney") String endMoney,
                                                     @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * 添加收货地址
     */
    @POST("member/address/addAddress")
    ab<BaseResponse<String>> addAddress(@Query("provinceCode") String provinceCode,
                                        @Query("cityCode") String cityCode,
                                        @Query("countyCode") String countyCode,
                                        @Query("address") String address,
                                        @Query("consignee") String consignee,
                                        @Query("phone") String phone,
                                        @Query("isDefault") String isDefault);

    /**
     * 修改收货地址
     */
    @POST("member/address/updateAddress")
    ab<BaseResponse<String>> updateAddress(@Query("id") String id,
                                           @Query("provinceCode") String provinceCode,
                                           @Query("cityCode") String cityCode,
                                           @Query("countyCode") String countyCode,
                                           @Query("address") String address,
                                           @Query("consignee") String consignee,
                                           @Query("phone") String phone,
                                           @Query("isDefault") String isDefault);

    /**
     * 申请售后
     */
    @POST("orderReturn/apply")
    ab<BaseResponse<OrderReturnBean>> applyOrderReturn(@Query("orderDetailId") String orderDetailId,
                                                       @Query("returnReason") String returnReason,
                                                       @Query("returnType") String returnType,
                                                       @Query("returnMemo") String returnMemo,
                                                       @Query("returnPics") String returnPics,
                                                       @Query("returnAmount") String returnAmount,
                                                       @Query("returnWay") String returnWay,
                                                       @Query("name") String name,
                                                       @Query("phone") String phone);


    /**
     * 更新会员
     */
    @POST("member/updateMember")
    ab<BaseResponse<Object>> updateMember(@Query("headImg") String headImg,
                                          @Query("nickName") String nickName,
                                          @Query("company") String company,
                                          @Query("realName") String realName,
                                          @Query("birthday") String birthday,
                                          @Query("homeProvince") String homeProvince,
                                          @Query("homeCity") String homeCity,
                                          @Query("homeCounty") String homeCounty,
                                          @Query("siteProvince") String siteProvince,
                                          @Query("siteCity") String siteCity,
                                          @Query("siteCounty") String siteCounty);

    /**
     * 查询会员
     */
    @GET("member/selectMember")
    ab<BaseResponse<UserBean>> getMember();

    /**
     * 关注列表
     */
    @GET("news/followList")
    ab<BaseResponse<FollowBean>> getFollowList(@Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * 粉丝列表
     */
    @GET("news/fansList")
    ab<BaseResponse<FansBean>> getFansList(@Query("page") int page,
                                           @Query("pageSize") int pageSize);

    /**
     * 添加关注
     */
    @POST("news/followAdd")
    ab<BaseResponse<String>> addFollow(@Query("memberId") String memberId);

    @POST("news/followDel")
    ab<BaseResponse<String>> deleteFollow(@Query("memberId") String memberId);

    /**
     * 售后分页列表
     */
    @GET("orderReturn/afterSalesItemList")
    ab<BaseResponse<ServiceListBean>> getAfterSalesItemList(@Query("page") int page,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") String status);

    /**
     * 通过邀请码查询
     */
    @GET("member/selectMemberByInviteCode")
    ab<BaseResponse<RecommendBean>> getMemberByInviteCode(@Query("inviteCode") String inviteCode);


    /**
     * 查询最新商品
     */
    @GET("subject/newItems")
    ab<BaseResponse<GoodsListBean>> getSubjectNewItems(@Query("subjectId") String subjectId,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 手机号登录
     */
    @POST("member/login/phone")
    ab<BaseResponse<UserBean>> loginByPhone(@Query("phone") String phone,
                                            @Query("smsCode") String smsCode);
    /**
     * 下单
     */
    @POST("order/create")
    ab<BaseResponse<OrderCreateBean>> createOrder(@Query("branchId") String branchId,
                                                  @Query("sourceType") String sourceType,
                                                  @Query("orderParamJson") String orderParamJson);

    /**
     * 提交全部商品评价
     */
    @POST("itemReviewAll")
    ab<BaseResponse<String>> submitAllItemReviews(@Query("orderItemReviewRequestListJson") String orderItemReviewRequestListJson);

    @POST("itemReview")
    ab<BaseResponse<String>> submitItemReview(@Query("orderDetailId") String orderDetailId,
                                              @Query("judgeContent") String judgeContent,
                                              @Query("judgePics") String judgePics,
                                              @Query("desStar") String desStar,
                                              @Query("speedStar") String speedStar,
                                              @Query("serverStar") String serverStar);

    /**
     * 待评价的订单明细
     */
    @GET("needReviewOrderDetail")
    ab<BaseResponse<List<OrderReviewBean>>> getNeedReviewOrderDetails(@Query("orderNo") String orderNo);

    /**
     * 查询订单的商品评价
     */
    @GET("selectItemReviewList")
    ab<BaseResponse<String>> getItemReviewList(@Query("orderNo") String orderNo);

    /**
     * 提交申请
     */
    @POST("apply")
    ab<BaseResponse<String>> submitApply(@Query("name") String name,
                                         @Query("sex") String sex,
                                         @Query("areaDesc") String areaDesc,
                                         @Query("itemDesc") String itemDesc,
                                         @Query("experienceDesc") String experienceDesc,
                                         @Query("picUrl") String picUrl,
                                         @Query("phone") String phone);

    @POST("orderReturn/commitExchangeData")
    ab<BaseResponse<String>> commitExchangeData(@Query("id") String id,
                                                @Query("expressName") String expressName,
                                                @Query("expressCode") String expressCode,
                                                @Query("trachingNo") String trachingNo,
                                                @Query("returnMark") String returnMark,
                                                @Query("returnAddrId") String returnAddrId,
                                                @Query("branchId") String branchId,
                                                @Query("name") String name,
                                                @Query("phone") String phone);


    /**
     * 获取会员各项数量
     */
    @GET("member/allNums")
    ab<BaseResponse<UserBean>> getMemberNums();

    @GET("item/vagueList")
    ab<BaseResponse<List<KeyWordBean>>> searchKeyWords(@Query("itemName") String itemName);

    @GET("member/address/selectAddressList")
    ab<BaseResponse<List<AddressBean>>> getAddressList();

    @GET("subject/detail")
    ab<BaseResponse<SubjectDetailBean>> getSubjectDetail(@Query("subjectId") String subjectId);

    @POST("payPassword/freeOfSecretPay")
    ab<BaseResponse<String>> payWithoutSecret(@Query("password") String password,
                                              @Query("smallMoneyType") String smallMoneyType);

    @GET("member/address/getDefaultAddress")
    ab<BaseResponse<AddressBean>> getDefaultAddress();

    @GET("member/address/getMemberAddressDetail")
    ab<BaseResponse<AddressBean>> getAddressDetail(@Query("id") String id);

    @POST("member/address/deleteAddress")
    ab<BaseResponse<String>> deleteAddress(@Query("id") String id);

    /**
     * 头条类别数据
     */
    @GET("topLineType/topLineQuery")
    ab<BaseResponse<List<TopLineTypeBean>>> getTopLineTypes();

    /**
     * 按推荐类型分页查询头条
     */
    @GET("topLine/topLineQueryByRecommendType")
    ab<BaseResponse<TopLineBean>> getTopLineByRecommendType(@Query("newHot") String newHot,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);
    /**
     * 收藏商品或者取消收藏
     */
    @POST("memberItemCollection/collectOrCancel")
    ab<BaseResponse<CollectBean.RecordsBean>> collectOrCancel(@Query("itemId") String itemId,
                                                              @Query("type") String type);
    /**
     * 获取微信支付所需
     */
    @POST("getPrepayId")
    ab<BaseResponse<WxPayBean>> getPrepayId(@Query("orderNo") String orderNo,
                                            @Query("oprPayType") String oprPayType,
                                            @Query("tradeType") String tradeType);

    /**
     * 根据关键字查询门店信息
     */
    @GET("branchList")
    ab<BaseResponse<List<BranchBean>>> getBranchList(@Query("lng") String lng,
                                                     @Query("lat") String lat,
                                                     @Query("memo") String memo,
                                                     @Query("limitKilo") String limitKilo);

    /**
     * 申请
     */
    @POST("addRecord")
    ab<BaseResponse<String>> addRecord(@Query("need") String need,
                                       @Query("cateId") String cateId,
                                       @Query("detailRemark") String detailRemark,
                                       @Query("pics") String pics,
                                       @Query("phone") String phone);

    /**
     * 帮助分类列表
     */
    @GET("getHelpCateList")
    ab<BaseResponse<List<BuyCateBean>>> getHelpCateList();


    /**
     * 查询全部配置
     */
    @GET("selectAll")
    ab<BaseResponse<List<ConfigBean>>> getAllConfigs();

    /**
     * 可用积分
     */
    @GET("memberIntegralFlow/selectAvailableIntegral")
    ab<BaseResponse<String>> getAvailableIntegral();

    /**
     * 赚取积分列表
     */
    @GET("memberIntegralFlow/eranIntegralList")
    ab<BaseResponse<ScoreEarnBean>> getEarnedIntegralList();

    /**
     * 积分中心信息
     */
    @GET("integralOrder/integralCenterInfo")
    ab<BaseResponse<ScoreBean>> getIntegralCenterInfo();

    /**
     * 当前收入
     */
    @GET("currentIncome")
    ab<BaseResponse<String>> getCurrentIncome();

    /**
     * 收益转出
     */
    @POST("incomeTransfer")
    ab<BaseResponse<String>> transferIncome(@Query("transferTo") String transferTo,
                                            @Query("amount") String amount);

    /**
     * 分享统计
     */
    @GET("shareCount")
    ab<BaseResponse<ShareCountBean>> getShareCount();

    /**
     * 队员消费
     */
    @GET("teammateConsume")
    ab<BaseResponse<TeamConsumeBean>> getTeamConsume();

    /**
     * 队员消费明细
     */
    @GET("teammateConsumeDetail")
    ab<BaseResponse<ConsumeListBean>> getTeammateConsumeDetail(@Query("teamType") String teamType,
                                                               @Query("day") String day,
                                                               @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * 队员
     */
    @GET("teammate")
    ab<BaseResponse<TeammateBean>> getTeammate();

    /**
     * 购物车数量
     */
    @GET("order/cart/count")
    ab<BaseResponse<CartCountBean>> getCartCount();

    /**
     * 分销奖励
     */
    @GET("distributionReward")
    ab<BaseResponse<DistributionRewardBean>> getDistributionReward();

    /**
     * 礼包邀请
     */
    @GET("giftInviteReward")
    ab<BaseResponse<GiftInviteRewardBean>> getGiftInviteReward(@Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获取团队成员详情
     */
    @GET("teammateDetail/1.4.0")
    ab<BaseResponse<TeamDetailBean>> getTeamDetail(@Query("keyWord") String keyWord,
                                                   @Query("memberType") String memberType,
                                                   @Query("orderType") String orderType,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 积分详情
     */
    @GET("memberIntegralFlow/selectYearMonthByMemberId")
    ab<BaseResponse<List<ScoreDetailBean>>> getScoreDetailYearMonths(@Query("type") String type);

    /**
     * 获取商品分类列表
     */
    @GET("item/itemCls/itemClsList")
    ab<BaseResponse<List<ClassBean>>> getItemClassList();

    /**
     * 获取商品详情
     */
    @GET("item/details")
    ab<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Query("id") String id,
                                                     @Query("memberId") String memberId);

    /**
     * 购物车列表数据
     */
    @GET("order/cart/list")
    ab<BaseResponse<List<CartListBean>>> getCartList();

    /**
     * 提交第三方合作表单
     */
    @POST("memberThirdparty/submitForm")
    ab<BaseResponse<String>> submitThirdpartyForm(@Query("name") String name,
                                                  @Query("mobile") String mobile,
                                                  @Query("companyName") String companyName,
                                                  @Query("companyAddress") String companyAddress,
                                                  @Query("detail") String detail);


    /**
     * 我的分享
     */
    @GET("myShare")
    ab<BaseResponse<MyShareBean>> getMyShare(@Query("day") String day,
                                             @Query("page") int page,
                                             @Query("pageSize") int pageSize);


    /**
     * 团队分享
     */
    @GET("myTeamShare")
    ab<BaseResponse<TeamShareBean>> getMyTeamShare(@Query("day") String day,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 查看物流信息
     */
    @GET("queryDetail")
    ab<BaseResponse<DeliverBean>> getDeliverDetail(@Query("shipType") String shipType,
                                                   @Query("orderNo") String orderNo,
                                                   @Query("orderReturnNo") String orderReturnNo,
                                                   @Query("integralOrderNo") String integralOrderNo);

    /**
     * 获取订单详情
     */
    @GET("order/detail")
    ab<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 更新购物车
     */
    @PUT("order/cart/update")
    ab<BaseResponse<CartBean>> updateCart(@Query("cartId") String cartId,
                                          @Query("amount") String amount);

    /**
     * 签到信息
     */
    @GET("memberSign/signInfo")
    ab<BaseResponse<SignBean>> getSignInfo();

    /**
     * 签到
     */
    @POST("memberSign/sign")
    ab<BaseResponse<String>> signIn();

    /**
     * 未领取优惠券列表
     */
    @GET("coupon/unclaimed/list")
    ab<BaseResponse<CouponListBean>> getUnclaimedCouponList(@Query("itemId") String itemId,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * 品牌详情
     */
    @GET("brand/detail")
    ab<BaseResponse<BrandBean>> getBrandDetail(@Query("brandId") String brandId);

    /**
     * 品牌列表
     */
    @GET("brand/list")
    ab<BaseResponse<BrandListBean>> getBrandList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);


    /**
     * 下单未完成时查询购买价格
     */
    @POST("order/count/order")
    ab<BaseResponse<CartCountBean>> countOrder(@Query("orderParamJson") String orderParamJson);

    /**
     * 获取购买会员名单
     */
    @GET("memberNames")
    ab<BaseResponse<List<BuyMemberBean>>> getMemberNames();

    /**
     * 分配客服
     */
    @GET("customService/customServicepAllot")
    ab<BaseResponse<ServiceBean>> getCustomServiceAllot();

    /**
     * 删除购物车商品
     */
    @POST("order/cart/delete")
    ab<BaseResponse<CartBean>> deleteCartItems(@Query("cartIds") String cartIds);

    /**
     * 获取专题数据
     */
    @GET("subject/allSubject")
    ab<BaseResponse<List<SubjectBean>>> getAllSubjects();

    /**
     * 添加秒杀提醒
     */
    @POST("flashNotice/addNotice")
    ab<BaseResponse<FlashNoticeBean>> addFlashNotice(@Query("flashConfigId") String flashConfigId,
                                                     @Query("itemSpecConfigId") String itemSpecConfigId);

    /**
     * 秒杀场次配置列表
     */
    @GET("flashConfig/getFlashConfigList")
    ab<BaseResponse<List<FlashConfigBean>>> getFlashConfigs();

    /**
     * 取消秒杀提醒
     */
    @POST("flashNotice/removeNotice")
    ab<BaseResponse<String>> removeFlashNotice(@Query("noticeId") String noticeId);

    /**
     * 推荐人信息
     */
    @GET("member/recommendList")
    ab<BaseResponse<List<RecommendBean>>> getRecommendList();

    /**
     * 获取上传token
     */
    @GET("uploadToken")
    ab<BaseResponse<UploadBean>> getUploadToken();

    /**
     * 按商品分类获取品牌
     */
    @GET("item/itemClsBrandList")
    ab<BaseResponse<List<ItemBrandBean>>> getItemClsBrands(@Query("itemClsId") String itemClsId);

    /**
     * 会员福利
     */
    @GET("itemWelfare/getWelfareItemList")
    ab<BaseResponse<MemberGoodsBean>> getWelfareItemList(@Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取商品分享列表
     */
    @GET("itemShare/getShareItemList")
    ab<BaseResponse<GoodsListBean>> getShareItemList(@Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * 虚拟商品详情
     */
    @GET("virtualItemDetail")
    ab<BaseResponse<VirtualGoodsBean>> getVirtualItemDetail(@Query("itemId") String itemId);

    /**
     * 创建虚拟商品订单
     */
    @GET("virtualItemOrderCreate")
    ab<BaseResponse<VirtualPayBean>> createVirtualItemOrder(@Query("itemId") String itemId);

    /**
     * 支出列表
     */
    @GET("outGoingList")
    ab<BaseResponse<IncomeDrawBean>> getOutgoingList(@Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * 虚拟商品列表
     */
    @GET("virtualItemList")
    ab<BaseResponse<VipVirtualBean>> getVirtualItemList();

    /**
     * 查询会员费用列表
     */
    @GET("memberCost/getAllCost")
    ab<BaseResponse<List<VipCostBean>>> getAllVipCosts();

    /**
     * 创建充值订单
     */
    @POST("orderRechargeAdd")
    ab<BaseResponse<RechargeBean>> addRecharge(@Query("money") String money,
                                               @Query("sourceType") String sourceType);

    /**
     * 查询热搜词列表
     */
    @GET("itemWord/getWordList")
    ab<BaseResponse<List<HotWordBean>>> getHotWords();

    /**
     * 计算购物车商品
     */
    @POST("order/count/item")
    ab<BaseResponse<CartCountBean>> countItems(@Query("orderCartParamJson") String orderCartParamJson);

    /**
     * 获取首页推荐数据
     */
    @GET("index/recommendItem")
    ab<BaseResponse<GoodsListBean>> getRecommendItems(@Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取会员首页推荐数据
     */
    @GET("index/recommendItemForMember")
    ab<BaseResponse<GoodsListBean>> getMemberRecommendItems(@Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * 获取首页模块数据
     */
    @GET("index/module")
    ab<BaseResponse<IndexBean>> getIndexModules();

    /**
     * 校验短信验证码
     */
    @POST("payPassword/SmsCodeValidate")
    ab<BaseResponse<String>> validateSmsCode(@Query("phone") String phone,
                                             @Query("smsCode") String smsCode);

    /**
     * 通过旧密码修改支付密码
     */
    @POST("payPassword/updatePayPasswordByOldPassword")
    ab<BaseResponse<PayPwdBean>> updatePayPasswordByOldPassword(@Query("oldPassword") String oldPassword,
                                                                @Query("oneNewPassword") String oneNewPassword,
                                                                @Query("twoNewPassword") String twoNewPassword);

    /**
     * 使用支付密码支付订单
     */
    @POST("storePayOrder")
    ab<BaseResponse<Object>> payStoreOrder(@Query("orderNo") String orderNo,
                                           @Query("password") String password,
                                           @Query("payType") String payType);

}
