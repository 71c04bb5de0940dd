/*
 * Declares the client-side contract for the app's HTTP server as a Retrofit service interface,
 * which Retrofit turns into a working implementation at runtime. Each method describes one
 * request: the HTTP verb and relative path come from the annotation, and each argument becomes a
 * query parameter or a form field. Every method returns an RxJava Observable of BaseResponse
 * wrapping a bean, a list of beans, a String, an Integer or an Object. The interface holds no
 * state, and none of its methods depends on another having been called first. Any ordering between
 * requests is up to the callers.
 */
package com.android.wanlink.http;

import io.reactivex.Observable;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WanlinkApi {

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("payPassword/initPayPassword")
    Observable<BaseResponse<String>> initPayPassword(@Field("onePassword") String onePassword,
                                             @Field("twoPassword") String twoPassword,
                                             @Query("smallMoneyType") String smallMoneyType);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("payPassword/updatePayPassword")
    Observable<BaseResponse<PayPwdBean>> updatePayPassword(@Query("phone") String phone,
                                                   @Query("smsCode") String smsCode,
                                                   @Field("onePassword") String onePassword,
                                                   @Field("twoPassword") String twoPassword,
                                                   @Query("smallMoneyType") String smallMoneyType);

    /**
     * 确认收货
     */
    @POST("comfirmReceive")
    Observable<BaseResponse<String>> confirmReceive(@Query("orderNo") String orderNo);

    /**
     * 校验密码
     */
    @FormUrlEncoded
    @POST("payPassword/oldPasswordVerify")
    Observable<BaseResponse<String>> verifyOldPayPassword(@Field("oldPassword") String oldPassword);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("BankDrawMoneyRecord/bankDrawMoneyRecordAdd")
    Observable<BaseResponse<WithDrawBean>> addWithdrawRecord(@Query("drawMoney") String drawMoney,
                                                     @Query("cardNumber") String cardNumber,
                                                     @Query("telPhone") String telPhone,
                                                     @Query("bankOfDeposit") String bankOfDeposit,
                                                     @Query("accountOpeningBranch") String accountOpeningBranch,
                                                     @Query("name") String name,
                                                     @Field("password") String password);

    /**
     * 订单取消
     */
    @POST("cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Query("orderNo") String orderNo,
                                         @Query("cancleType") String cancelType);

    /**
     * 修改手机号申请
     */
    @POST("applyMobile")
    Observable<BaseResponse<String>> applyMobile(@Query("memberId") String memberId);

    /**
     * 处理修改手机号申请
     */
    @POST("applyMobileDeal")
    Observable<BaseResponse<String>> dealApplyMobile(@Query("messageId") String messageId,
                                             @Query("status") String status);

    /**
     * 取消售后申请
     */
    @POST("orderReturn/cancleOrderApply")
    Observable<BaseResponse<Object>> cancelOrderApply(@Query("orderDetailId") String orderDetailId,
                                              @Query("returnReason") String returnReason);

    /**
     * 取消售后
     */
    @POST("orderReturn/cancel")
    Observable<BaseResponse<String>> cancelOrderReturn(@Query("id") String id);

    /**
     * 获取服务详情
     */
    @GET("orderReturn/selectOrderReturn")
    Observable<BaseResponse<ServiceDetailBean>> getServiceDetail(@Query("id") String id);

    /**
     * 查询售后数量
     */
    @GET("orderReturn/check")
    Observable<BaseResponse<OrderNumDtoBean>> checkOrderReturn();


    /**
     * 获取积分的积分变动
     */
    @GET("memberIntegralFlow/selectIntegralGet")
    Observable<BaseResponse<List<ScoreChangeBean>>> getIntegralGetList(@Query("type") String type,
                                                               @Query("year") String year,
                                                               @Query("month") String month);

    /**
     * 查询余额
     */
    @GET("MemberBalanceIngralController/selectCountBalance")
    Observable<BaseResponse<BalanceBean>> getBalance();

    /**
     * 年/月
     */
    @GET("MemberBalanceIngralController/querybalanceDetailYearMonth")
    Observable<BaseResponse<List<BalanceListBean>>> getBalanceListByYearMonth(@Query("type") String type);

    /**
     * This call takes no parameters and returns List<BalanceListBean>, the same element type as
     * getBalanceListByYearMonth above, which adds a type filter on a different path. Its name
     * differs from the next method's only by the plural "Details", and the next method returns
     * BalanceChangeBean items instead. When choosing between them, go by the path and the return
     * type rather than the name. Changing BalanceListBean affects both of the list methods that
     * use it.
     */
    @GET("MemberBalanceIngralController/selectBalanceDetailByYearMonth")
    Observable<BaseResponse<List<BalanceListBean>>> getBalanceDetailsByYearMonth();

    @GET("MemberBalanceIngralController/selectBalanceDetailByYearMonthDetail")
    Observable<BaseResponse<List<BalanceChangeBean>>> getBalanceDetailByYearMonth(@Query("year") String year,
                                                                          @Query("month") String month);

    /**
     * Takes the same year and month as the method above plus a type, all as Strings on the query
     * string. Any of them may be null, in which case Retrofit drops that parameter from the URL. A
     * call with only type set, for example, sends just "type=…" to querybalanceDetail. The result
     * list uses BalanceChangeBean, shared with getBalanceDetailByYearMonth.
     */
    @GET("MemberBalanceIngralController/querybalanceDetail")
    Observable<BaseResponse<List<BalanceChangeBean>>> getBalanceChanges(@Query("year") String year,
                                                                @Query("month") String month,
                                                                @Query("type") String type);


    /**
     * Takes no parameters and returns a single IntegralBean. Within this interface, IntegralBean
     * appears only in this method, so a change to that bean's shape touches only this call here.
     * The integral-center call further down uses ScoreBean, not IntegralBean.
     */
    @GET("MemberBalanceIngralController/moneyCumulationIncome")
    Observable<BaseResponse<IntegralBean>> getCumulativeIncome();

    /**
     * page and pageSize are primitive ints, so both are always sent, and a caller that means
     * "first page" must pass whatever number the server expects for it. A value of 0 is still sent
     * as "page=0". The result is a CollectBean. Its nested RecordsBean type is also the result of
     * collectOrCancel, so changing that nested class affects both calls.
     */
    @GET("memberItemCollection/getList")
    Observable<BaseResponse<CollectBean>> getCollectList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * The segment "1.4.0" is a literal part of the route, not a parameter, and it is sent exactly
     * as written. getTeamDetail uses the same kind of literal segment. Editing either string
     * changes which server route is hit, and nothing in this interface ties the two together. The
     * call takes no arguments and returns one MemberPacketBean.
     */
    @GET("memberPacket/1.4.0")
    Observable<BaseResponse<MemberPacketBean>> getMemberPacket();

    /**
     * months is a primitive int, so it is always present in the query string, even as 0 or a
     * negative number. A call with 3, for example, posts to createPreferenceOpenOrder?months=3
     * with an empty body. The response carries a plain String, and whatever the caller does with
     * it happens outside this interface.
     */
    @POST("memberPreferenceOpen/createPreferenceOpenOrder")
    Observable<BaseResponse<String>> createPreferenceOpenOrder(@Query("months") int months);

    /**
     * The wrapped value is a boxed Integer, not an int, so code that unboxes it into an int must
     * first check for null. Otherwise a missing count throws NullPointerException. type is a
     * primitive int and is always sent. The two methods that follow also take an int type, but
     * they use different paths and return MessageBean and MsgListBean.
     */
    @GET("message/messageCount")
    Observable<BaseResponse<Integer>> getMessageCount(@Query("type") int type);

    /**
     * Uses the same int type query as getMessageCount but returns a MessageBean instead of a bare
     * number. Because type is primitive, there is no way to leave it out, and callers must always
     * choose a value.
     */
    @GET("message/messageCountGroupByType")
    Observable<BaseResponse<MessageBean>> getMessageCountByType(@Query("type") int type);

    /**
     * All three parameters are primitive ints, so a request always carries type, page and
     * pageSize. A call with (1, 2, 20), for example, asks for
     * messageListByType?type=1&page=2&pageSize=20. The result is a single MsgListBean wrapper for
     * the page, not a list.
     */
    @GET("message/messageListByType")
    Observable<BaseResponse<MsgListBean>> getMessageListByType(@Query("type") int type,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取银行卡列表
     */
    @GET("memberBankCard/memberBankCardList")
    Observable<BaseResponse<List<BankCardBean>>> getBankCards();

    /**
     * 删除银行卡
     */
    @POST("memberBankCard/removeBankCard")
    Observable<BaseResponse<String>> removeBankCard(@Query("bandCardId") String bandCardId);

    @POST("memberBankCard/addBankCard")
    Observable<BaseResponse<String>> addBankCard(@Query("cardNo") String cardNo,
                                         @Query("cardMobile") String cardMobile,
                                         @Query("sysBankId") String sysBankId,
                                         @Query("openName") String openName,
                                         @Query("accountOpeningBranch") String accountOpeningBranch);


    /**
     * 注销
     */
    @POST("member/logout")
    Observable<BaseResponse<String>> logout();


    /**
     * 获取银行
     */
    @GET("sysBank/bankInfoList")
    Observable<BaseResponse<List<BankBean>>> getBanks();

    /**
     * 领取优惠券
     */
    @POST("coupon/receive")
    Observable<BaseResponse<CouponReciveBean>> receiveCoupon(@Query("couponId") String couponId);

    /**
     * 优惠券
     */
    @GET("coupon/item/list")
    Observable<BaseResponse<GoodsListBean>> getCouponItemList(@Query("page") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("couponId") String couponId);

    /**
     * 品牌优惠券列表
     */
    @GET("coupon/brand/list")
    Observable<BaseResponse<List<CouponBrandBean>>> getBrandCouponList(@Query("brandId") String brandId);

    /**
     * 获取订单列表
     */
    @GET("order/list")
    Observable<BaseResponse<OrderListBean>> getOrderList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("orderStatus") String orderStatus,
                                                 @Query("itemName") String itemName);


    /**
     * itemIdListJson is an already serialised JSON string that the caller builds. Retrofit
     * URL-encodes it as an ordinary query value, so a value such as ["1","2"] has its brackets,
     * quotes and comma percent-encoded. useStatus, itemIdListJson and payment are Strings and are
     * left out when null. page and pageSize are always sent. The result is a CouponListBean, the
     * same type returned by getUnclaimedCouponList.
     */
    @GET("coupon/member/list")
    Observable<BaseResponse<CouponListBean>> getMemberCouponList(@Query("page") int page,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("useStatus") String useStatus,
                                                         @Query("itemIdListJson") String itemIdListJson,
                                                         @Query("payment") String payment);

    /**
     * 获取全部快递公司
     */
    @GET("getAllExpress")
    Observable<BaseResponse<List<ExpressBean>>> getAllExpress();

    /**
     * type is a String, so a null value leaves the parameter out and sends a bare request to
     * selectOrderReturnReason. The result is a List<ReturnReasonBean>. That bean appears nowhere
     * else in this interface.
     */
    @GET("orderReturn/selectOrderReturnReason")
    Observable<BaseResponse<List<ReturnReasonBean>>> getReturnReasons(@Query("type") String type);

    /**
     * 通过unionId登录
     */
    @POST("member/login")
    Observable<BaseResponse<UserBean>> loginByUnionId(@Query("unionId") String unionId);

    /**
     * 邀请信息
     */
    @GET("memberInvite/inviteDetailByType")
    Observable<BaseResponse<InviteListBean>> getInviteDetailByType(@Query("type") String type,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    /**
     * 按类型统计邀请人数
     */
    @GET("memberInvite/MemberCountGroupByType")
    Observable<BaseResponse<InviteBean>> getInviteCount();

    /**
     * 邀请积分规则
     */
    @GET("memberInvite/inviteIntegralRule")
    Observable<BaseResponse<InviteRuleBean>> getInviteIntegralRule();

    /**
     * 获取商品评论列表
     */
    @GET("selectListByItemId")
    Observable<BaseResponse<ReviewListBean>> getReviewListByItemId(@Query("itemId") String itemId,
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
    Observable<BaseResponse<String>> getReviewScore(@Query("itemId") String itemId);

    /**
     * 根据状态获取分页商品数据
     */
    @GET("item/list")
    Observable<BaseResponse<GoodsListBean>> getGoodsList(@Query("itemClsId") String itemClsId,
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
    Observable<BaseResponse<CartBean>> addToCart(@Query("itemId") String itemId,
                                         @Query("amount") int amount,
                                         @Query("specConfigId") String specConfigId);

    /**
     * 发送手机验证码
     *
     * @param phone 手机号
     * @param type  类型
     */
    @POST("smsCodes")
    Observable<BaseResponse<Object>> sendSmsCode(@Query("phone") String phone,
                                         @Query("type") String type);

    /**
     * 分页查询秒杀商品
     */
    @GET("flashItem/flashItemList")
    Observable<BaseResponse<FlashBean>> getFlashItemList(@Query("memberId") String memberId,
                                                 @Query("flashConfigId") String flashConfigId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * 计算该地址运费
     */
    @POST("order/count/freight")
    Observable<BaseResponse<CartCountBean>> countFreight(@Query("addressId") String addressId,
                                                 @Query("payment") String payment,
                                                 @Query("itemParamJson") String itemParamJson);

    /**
     * 分页查询头条
     */
    @GET("topLine/topLineQuery")
    Observable<BaseResponse<TopLineBean>> getTopLineQuery(@Query("id") String id,
                                                  @Query("typeId") String typeId,
                                                  @Query("newHot") String newHot,
                                                  @Query("page") int page,
                                                  @Query("pageSize") int pageSize);

    /**
     * 注册
     */
    @POST("member/register")
    Observable<BaseResponse<UserBean>> register(@Query("phone") String phone,
                                        @Query("smsCode") String smsCode,
                                        @Query("inviteCode") String inviteCode,
                                        @Query("unionId") String unionId);

    /**
     * 提交福利表单
     */
    @POST("memberWelfare/submitForm")
    Observable<BaseResponse<String>> submitWelfareForm(@Query("name") String name,
                                               @Query("idCard") String idCard,
                                               @Query("remark") String remark,
                                               @Query("mobile") String mobile,
                                               @Query("picUrls") String picUrls);

    /**
     * 佣金明细
     */
    @GET("incomeOrderList")
    Observable<BaseResponse<IncomeOrderBean>> getIncomeOrderList(@Query("keyWord") String keyWord,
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
    Observable<BaseResponse<String>> submitFinishApply(@Query("provinceCode") String provinceCode,
                                               @Query("cityCode") String cityCode,
                                               @Query("countyCode") String countyCode,
                                               @Query("villageName") String villageName,
                                               @Query("name") String name,
                                               @Query("contactWay") String contactWay);

    /**
     * 获取品牌商品
     */
    @GET("brand/item/list")
    Observable<BaseResponse<GoodsListBean>> getBrandItemList(@Query("brandId") String brandId,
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
    Observable<BaseResponse<String>> addAddress(@Query("provinceCode") String provinceCode,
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
    Observable<BaseResponse<String>> updateAddress(@Query("id") String id,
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
    Observable<BaseResponse<OrderReturnBean>> applyOrderReturn(@Query("orderDetailId") String orderDetailId,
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
    Observable<BaseResponse<Object>> updateMember(@Query("headImg") String headImg,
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
    Observable<BaseResponse<UserBean>> getMember();

    /**
     * 关注列表
     */
    @GET("news/followList")
    Observable<BaseResponse<FollowBean>> getFollowList(@Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * 粉丝列表
     */
    @GET("news/fansList")
    Observable<BaseResponse<FansBean>> getFansList(@Query("page") int page,
                                           @Query("pageSize") int pageSize);

    /**
     * 添加关注
     */
    @POST("news/followAdd")
    Observable<BaseResponse<String>> addFollow(@Query("memberId") String memberId);

    /**
     * Mirrors addFollow directly above: same query name memberId, same String result, different
     * path. Keep the two parameter names identical if either is changed, since callers pass the
     * same member id to both.
     */
    @POST("news/followDel")
    Observable<BaseResponse<String>> deleteFollow(@Query("memberId") String memberId);

    /**
     * 售后分页列表
     */
    @GET("orderReturn/afterSalesItemList")
    Observable<BaseResponse<ServiceListBean>> getAfterSalesItemList(@Query("page") int page,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") String status);

    /**
     * 通过邀请码查询
     */
    @GET("member/selectMemberByInviteCode")
    Observable<BaseResponse<RecommendBean>> getMemberByInviteCode(@Query("inviteCode") String inviteCode);


    /**
     * 查询最新商品
     */
    @GET("subject/newItems")
    Observable<BaseResponse<GoodsListBean>> getSubjectNewItems(@Query("subjectId") String subjectId,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 手机号登录
     */
    @POST("member/login/phone")
    Observable<BaseResponse<UserBean>> loginByPhone(@Query("phone") String phone,
                                            @Query("smsCode") String smsCode);
    /**
     * 下单
     */
    @POST("order/create")
    Observable<BaseResponse<OrderCreateBean>> createOrder(@Query("branchId") String branchId,
                                                  @Query("sourceType") String sourceType,
                                                  @Query("orderParamJson") String orderParamJson);

    /**
     * 提交全部商品评价
     */
    @POST("itemReviewAll")
    Observable<BaseResponse<String>> submitAllItemReviews(@Query("orderItemReviewRequestListJson") String orderItemReviewRequestListJson);

    /**
     * Submits one review for one order line. Every field, including the three star ratings, is
     * typed as String, so the caller controls their formatting. Each null argument is dropped from
     * the URL. judgePics is a single String, so several pictures must already be joined by the
     * caller. submitAllItemReviews, by contrast, takes all reviews as one JSON string.
     */
    @POST("itemReview")
    Observable<BaseResponse<String>> submitItemReview(@Query("orderDetailId") String orderDetailId,
                                              @Query("judgeContent") String judgeContent,
                                              @Query("judgePics") String judgePics,
                                              @Query("desStar") String desStar,
                                              @Query("speedStar") String speedStar,
                                              @Query("serverStar") String serverStar);

    /**
     * 待评价的订单明细
     */
    @GET("needReviewOrderDetail")
    Observable<BaseResponse<List<OrderReviewBean>>> getNeedReviewOrderDetails(@Query("orderNo") String orderNo);

    /**
     * 查询订单的商品评价
     */
    @GET("selectItemReviewList")
    Observable<BaseResponse<String>> getItemReviewList(@Query("orderNo") String orderNo);

    /**
     * 提交申请
     */
    @POST("apply")
    Observable<BaseResponse<String>> submitApply(@Query("name") String name,
                                         @Query("sex") String sex,
                                         @Query("areaDesc") String areaDesc,
                                         @Query("itemDesc") String itemDesc,
                                         @Query("experienceDesc") String experienceDesc,
                                         @Query("picUrl") String picUrl,
                                         @Query("phone") String phone);

    /**
     * All nine values, including expressName, expressCode and trachingNo (spelled as written), go
     * on the query string of a POST with an empty body. The method shares the orderReturn path
     * prefix with the other after-sales calls. It identifies its record by id, like
     * cancelOrderReturn and getServiceDetail. A null in any argument removes just that parameter.
     */
    @POST("orderReturn/commitExchangeData")
    Observable<BaseResponse<String>> commitExchangeData(@Query("id") String id,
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
    Observable<BaseResponse<UserBean>> getMemberNums();

    /**
     * Sends the typed text as itemName and returns a List<KeyWordBean>. Retrofit encodes the
     * value, so spaces and non-ASCII characters are safe to pass as-is. A null itemName sends the
     * request with no parameters at all.
     */
    @GET("item/vagueList")
    Observable<BaseResponse<List<KeyWordBean>>> searchKeyWords(@Query("itemName") String itemName);

    /**
     * Takes no arguments and returns the full list of AddressBean items. The same bean type comes
     * back singly from getDefaultAddress and getAddressDetail, so all three calls depend on its
     * shape.
     */
    @GET("member/address/selectAddressList")
    Observable<BaseResponse<List<AddressBean>>> getAddressList();

    /**
     * Looks up one subject by subjectId and returns a SubjectDetailBean. getSubjectNewItems uses
     * the same query name, subjectId, to page through that subject's items, so both calls take the
     * same id value.
     */
    @GET("subject/detail")
    Observable<BaseResponse<SubjectDetailBean>> getSubjectDetail(@Query("subjectId") String subjectId);

    @FormUrlEncoded
    @POST("payPassword/freeOfSecretPay")
    Observable<BaseResponse<String>> payWithoutSecret(@Field("password") String password,
                                              @Query("smallMoneyType") String smallMoneyType);

    /**
     * Takes no arguments and returns a single AddressBean rather than a list. Callers read the
     * same bean fields they get from getAddressList.
     */
    @GET("member/address/getDefaultAddress")
    Observable<BaseResponse<AddressBean>> getDefaultAddress();

    /**
     * Fetches one address by its id, passed as the query parameter id. updateAddress and
     * deleteAddress use the same query name, so an id taken from the returned AddressBean can be
     * handed to either of them.
     */
    @GET("member/address/getMemberAddressDetail")
    Observable<BaseResponse<AddressBean>> getAddressDetail(@Query("id") String id);

    /**
     * Removes the address named by id using a POST that carries the id in the query string and has
     * an empty body. The response is a plain String. If id is null, Retrofit leaves the parameter
     * out and the request goes to deleteAddress with no query at all.
     */
    @POST("member/address/deleteAddress")
    Observable<BaseResponse<String>> deleteAddress(@Query("id") String id);

    /**
     * 头条类别数据
     */
    @GET("topLineType/topLineQuery")
    Observable<BaseResponse<List<TopLineTypeBean>>> getTopLineTypes();

    /**
     * 按推荐类型分页查询头条
     */
    @GET("topLine/topLineQueryByRecommendType")
    Observable<BaseResponse<TopLineBean>> getTopLineByRecommendType(@Query("newHot") String newHot,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);
    /**
     * 收藏商品或者取消收藏
     */
    @POST("memberItemCollection/collectOrCancel")
    Observable<BaseResponse<CollectBean.RecordsBean>> collectOrCancel(@Query("itemId") String itemId,
                                                              @Query("type") String type);
    /**
     * 获取微信支付所需
     */
    @POST("getPrepayId")
    Observable<BaseResponse<WxPayBean>> getPrepayId(@Query("orderNo") String orderNo,
                                            @Query("oprPayType") String oprPayType,
                                            @Query("tradeType") String tradeType);

    /**
     * 根据关键字查询门店信息
     */
    @GET("branchList")
    Observable<BaseResponse<List<BranchBean>>> getBranchList(@Query("lng") String lng,
                                                     @Query("lat") String lat,
                                                     @Query("memo") String memo,
                                                     @Query("limitKilo") String limitKilo);

    /**
     * 申请
     */
    @POST("addRecord")
    Observable<BaseResponse<String>> addRecord(@Query("need") String need,
                                       @Query("cateId") String cateId,
                                       @Query("detailRemark") String detailRemark,
                                       @Query("pics") String pics,
                                       @Query("phone") String phone);

    /**
     * 帮助分类列表
     */
    @GET("getHelpCateList")
    Observable<BaseResponse<List<BuyCateBean>>> getHelpCateList();


    /**
     * 查询全部配置
     */
    @GET("selectAll")
    Observable<BaseResponse<List<ConfigBean>>> getAllConfigs();

    /**
     * 可用积分
     */
    @GET("memberIntegralFlow/selectAvailableIntegral")
    Observable<BaseResponse<String>> getAvailableIntegral();

    /**
     * 赚取积分列表
     */
    @GET("memberIntegralFlow/eranIntegralList")
    Observable<BaseResponse<ScoreEarnBean>> getEarnedIntegralList();

    /**
     * 积分中心信息
     */
    @GET("integralOrder/integralCenterInfo")
    Observable<BaseResponse<ScoreBean>> getIntegralCenterInfo();

    /**
     * 当前收入
     */
    @GET("currentIncome")
    Observable<BaseResponse<String>> getCurrentIncome();

    /**
     * 收益转出
     */
    @POST("incomeTransfer")
    Observable<BaseResponse<String>> transferIncome(@Query("transferTo") String transferTo,
                                            @Query("amount") String amount);

    /**
     * 分享统计
     */
    @GET("shareCount")
    Observable<BaseResponse<ShareCountBean>> getShareCount();

    /**
     * 队员消费
     */
    @GET("teammateConsume")
    Observable<BaseResponse<TeamConsumeBean>> getTeamConsume();

    /**
     * 队员消费明细
     */
    @GET("teammateConsumeDetail")
    Observable<BaseResponse<ConsumeListBean>> getTeammateConsumeDetail(@Query("teamType") String teamType,
                                                               @Query("day") String day,
                                                               @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * 队员
     */
    @GET("teammate")
    Observable<BaseResponse<TeammateBean>> getTeammate();

    /**
     * 购物车数量
     */
    @GET("order/cart/count")
    Observable<BaseResponse<CartCountBean>> getCartCount();

    /**
     * 分销奖励
     */
    @GET("distributionReward")
    Observable<BaseResponse<DistributionRewardBean>> getDistributionReward();

    /**
     * 礼包邀请
     */
    @GET("giftInviteReward")
    Observable<BaseResponse<GiftInviteRewardBean>> getGiftInviteReward(@Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获取团队成员详情
     */
    @GET("teammateDetail/1.4.0")
    Observable<BaseResponse<TeamDetailBean>> getTeamDetail(@Query("keyWord") String keyWord,
                                                   @Query("memberType") String memberType,
                                                   @Query("orderType") String orderType,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 积分详情
     */
    @GET("memberIntegralFlow/selectYearMonthByMemberId")
    Observable<BaseResponse<List<ScoreDetailBean>>> getScoreDetailYearMonths(@Query("type") String type);

    /**
     * 获取商品分类列表
     */
    @GET("item/itemCls/itemClsList")
    Observable<BaseResponse<List<ClassBean>>> getItemClassList();

    /**
     * 获取商品详情
     */
    @GET("item/details")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Query("id") String id,
                                                     @Query("memberId") String memberId);

    /**
     * 购物车列表数据
     */
    @GET("order/cart/list")
    Observable<BaseResponse<List<CartListBean>>> getCartList();

    /**
     * 提交第三方合作表单
     */
    @POST("memberThirdparty/submitForm")
    Observable<BaseResponse<String>> submitThirdpartyForm(@Query("name") String name,
                                                  @Query("mobile") String mobile,
                                                  @Query("companyName") String companyName,
                                                  @Query("companyAddress") String companyAddress,
                                                  @Query("detail") String detail);


    /**
     * 我的分享
     */
    @GET("myShare")
    Observable<BaseResponse<MyShareBean>> getMyShare(@Query("day") String day,
                                             @Query("page") int page,
                                             @Query("pageSize") int pageSize);


    /**
     * 团队分享
     */
    @GET("myTeamShare")
    Observable<BaseResponse<TeamShareBean>> getMyTeamShare(@Query("day") String day,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 查看物流信息
     */
    @GET("queryDetail")
    Observable<BaseResponse<DeliverBean>> getDeliverDetail(@Query("shipType") String shipType,
                                                   @Query("orderNo") String orderNo,
                                                   @Query("orderReturnNo") String orderReturnNo,
                                                   @Query("integralOrderNo") String integralOrderNo);

    /**
     * 获取订单详情
     */
    @GET("order/detail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 更新购物车
     */
    @PUT("order/cart/update")
    Observable<BaseResponse<CartBean>> updateCart(@Query("cartId") String cartId,
                                          @Query("amount") String amount);

    /**
     * 签到信息
     */
    @GET("memberSign/signInfo")
    Observable<BaseResponse<SignBean>> getSignInfo();

    /**
     * 签到
     */
    @POST("memberSign/sign")
    Observable<BaseResponse<String>> signIn();

    /**
     * 未领取优惠券列表
     */
    @GET("coupon/unclaimed/list")
    Observable<BaseResponse<CouponListBean>> getUnclaimedCouponList(@Query("itemId") String itemId,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * 品牌详情
     */
    @GET("brand/detail")
    Observable<BaseResponse<BrandBean>> getBrandDetail(@Query("brandId") String brandId);

    /**
     * 品牌列表
     */
    @GET("brand/list")
    Observable<BaseResponse<BrandListBean>> getBrandList(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);


    /**
     * 下单未完成时查询购买价格
     */
    @POST("order/count/order")
    Observable<BaseResponse<CartCountBean>> countOrder(@Query("orderParamJson") String orderParamJson);

    /**
     * 获取购买会员名单
     */
    @GET("memberNames")
    Observable<BaseResponse<List<BuyMemberBean>>> getMemberNames();

    /**
     * 分配客服
     */
    @GET("customService/customServicepAllot")
    Observable<BaseResponse<ServiceBean>> getCustomServiceAllot();

    /**
     * 删除购物车商品
     */
    @POST("order/cart/delete")
    Observable<BaseResponse<CartBean>> deleteCartItems(@Query("cartIds") String cartIds);

    /**
     * 获取专题数据
     */
    @GET("subject/allSubject")
    Observable<BaseResponse<List<SubjectBean>>> getAllSubjects();

    /**
     * 添加秒杀提醒
     */
    @POST("flashNotice/addNotice")
    Observable<BaseResponse<FlashNoticeBean>> addFlashNotice(@Query("flashConfigId") String flashConfigId,
                                                     @Query("itemSpecConfigId") String itemSpecConfigId);

    /**
     * 秒杀场次配置列表
     */
    @GET("flashConfig/getFlashConfigList")
    Observable<BaseResponse<List<FlashConfigBean>>> getFlashConfigs();

    /**
     * 取消秒杀提醒
     */
    @POST("flashNotice/removeNotice")
    Observable<BaseResponse<String>> removeFlashNotice(@Query("noticeId") String noticeId);

    /**
     * 推荐人信息
     */
    @GET("member/recommendList")
    Observable<BaseResponse<List<RecommendBean>>> getRecommendList();

    /**
     * 获取上传token
     */
    @GET("uploadToken")
    Observable<BaseResponse<UploadBean>> getUploadToken();

    /**
     * 按商品分类获取品牌
     */
    @GET("item/itemClsBrandList")
    Observable<BaseResponse<List<ItemBrandBean>>> getItemClsBrands(@Query("itemClsId") String itemClsId);

    /**
     * 会员福利
     */
    @GET("itemWelfare/getWelfareItemList")
    Observable<BaseResponse<MemberGoodsBean>> getWelfareItemList(@Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取商品分享列表
     */
    @GET("itemShare/getShareItemList")
    Observable<BaseResponse<GoodsListBean>> getShareItemList(@Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * 虚拟商品详情
     */
    @GET("virtualItemDetail")
    Observable<BaseResponse<VirtualGoodsBean>> getVirtualItemDetail(@Query("itemId") String itemId);

    /**
     * 创建虚拟商品订单
     */
    @GET("virtualItemOrderCreate")
    Observable<BaseResponse<VirtualPayBean>> createVirtualItemOrder(@Query("itemId") String itemId);

    /**
     * 支出列表
     */
    @GET("outGoingList")
    Observable<BaseResponse<IncomeDrawBean>> getOutgoingList(@Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * 虚拟商品列表
     */
    @GET("virtualItemList")
    Observable<BaseResponse<VipVirtualBean>> getVirtualItemList();

    /**
     * 查询会员费用列表
     */
    @GET("memberCost/getAllCost")
    Observable<BaseResponse<List<VipCostBean>>> getAllVipCosts();

    /**
     * 创建充值订单
     */
    @POST("orderRechargeAdd")
    Observable<BaseResponse<RechargeBean>> addRecharge(@Query("money") String money,
                                               @Query("sourceType") String sourceType);

    /**
     * 查询热搜词列表
     */
    @GET("itemWord/getWordList")
    Observable<BaseResponse<List<HotWordBean>>> getHotWords();

    /**
     * 计算购物车商品
     */
    @POST("order/count/item")
    Observable<BaseResponse<CartCountBean>> countItems(@Query("orderCartParamJson") String orderCartParamJson);

    /**
     * 获取首页推荐数据
     */
    @GET("index/recommendItem")
    Observable<BaseResponse<GoodsListBean>> getRecommendItems(@Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取会员首页推荐数据
     */
    @GET("index/recommendItemForMember")
    Observable<BaseResponse<GoodsListBean>> getMemberRecommendItems(@Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * 获取首页模块数据
     */
    @GET("index/module")
    Observable<BaseResponse<IndexBean>> getIndexModules();

    /**
     * 校验短信验证码
     */
    @POST("payPassword/SmsCodeValidate")
    Observable<BaseResponse<String>> validateSmsCode(@Query("phone") String phone,
                                             @Query("smsCode") String smsCode);

    /**
     * 通过旧密码修改支付密码
     */
    @FormUrlEncoded
    @POST("payPassword/updatePayPasswordByOldPassword")
    Observable<BaseResponse<PayPwdBean>> updatePayPasswordByOldPassword(@Field("oldPassword") String oldPassword,
                                                                @Field("oneNewPassword") String oneNewPassword,
                                                                @Field("twoNewPassword") String twoNewPassword);

    /**
     * 使用支付密码支付订单
     */
    @FormUrlEncoded
    @POST("storePayOrder")
    Observable<BaseResponse<Object>> payStoreOrder(@Query("orderNo") String orderNo,
                                           @Field("password") String password,
                                           @Query("payType") String payType);

}
