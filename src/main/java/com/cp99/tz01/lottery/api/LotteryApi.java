/*
 * Declares the app's remote calls to a lottery back end as a Retrofit service interface whose
 * methods each map to one POST endpoint under the lottery-api path. A caller gets a request by
 * invoking a method with a header map and, for most calls, a request entity that Retrofit
 * serializes as the body. The answer comes back as an RxJava 2 Observable that wraps a
 * BaseResponse around the typed payload. The interface holds no state, so the only shared inputs
 * are whatever base URL, converter and call adapter the Retrofit instance that builds it was
 * given. Methods carrying the static "enc" header differ from the rest only in that extra header.
 */
package com.cp99.tz01.lottery.api;

import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.TokenEnity;
import com.cp99.tz01.lottery.entity.agent.AddExpandEntity;
import com.cp99.tz01.lottery.entity.agent.AgencyReportEntity;
import com.cp99.tz01.lottery.entity.agent.AgentBettingPEntity;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.CommissionPEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionPEntity;
import com.cp99.tz01.lottery.entity.agent.LowerAgentPEntity;
import com.cp99.tz01.lottery.entity.agent.RadomExpandEntity;
import com.cp99.tz01.lottery.entity.agent.TeamReportEntity;
import com.cp99.tz01.lottery.entity.agent.TransactionDetailPEntity;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingPEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailPEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordV2PEntity;
import com.cp99.tz01.lottery.entity.betting.TrendEntity;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.entity.charge.ChargeEntity;
import com.cp99.tz01.lottery.entity.game.GameEntity;
import com.cp99.tz01.lottery.entity.game.GamebackEntity;
import com.cp99.tz01.lottery.entity.helpCenter.GuideDetailEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionPEntity;
import com.cp99.tz01.lottery.entity.helpCenter.LineEntity;
import com.cp99.tz01.lottery.entity.helpCenter.LineTimeEntity;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailPEntity;
import com.cp99.tz01.lottery.entity.homepage.ActivityPrizeEntity;
import com.cp99.tz01.lottery.entity.homepage.BalanceAndSignEntity;
import com.cp99.tz01.lottery.entity.homepage.BankInfoEntity;
import com.cp99.tz01.lottery.entity.homepage.BetSetPEntity;
import com.cp99.tz01.lottery.entity.homepage.CashRecordPEntity;
import com.cp99.tz01.lottery.entity.homepage.DictPEntity;
import com.cp99.tz01.lottery.entity.homepage.FreeTrialEntity;
import com.cp99.tz01.lottery.entity.homepage.HomeEntity;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.homepage.NoticePEntity;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingPEntity;
import com.cp99.tz01.lottery.entity.homepage.PromotionDetailEntity;
import com.cp99.tz01.lottery.entity.homepage.PromotionPEntity;
import com.cp99.tz01.lottery.entity.homepage.QrsAndServicesEntity;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordPEntity;
import com.cp99.tz01.lottery.entity.homepage.RegisterEntity;
import com.cp99.tz01.lottery.entity.homepage.RulePEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankPEntity;
import com.cp99.tz01.lottery.entity.homepage.UserDefaultAvatar;
import com.cp99.tz01.lottery.entity.homepage.UserNoticePEntity;
import com.cp99.tz01.lottery.entity.homepage.VersionEntity;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizeItemPEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizePEntity;
import com.cp99.tz01.lottery.entity.order.OrderItemPEntity;
import com.cp99.tz01.lottery.entity.order.OrderPEntity;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackPEntity;
import com.cp99.tz01.lottery.entity.personal.SystemConfigEntity;
import com.cp99.tz01.lottery.entity.request.AccountDetailReq;
import com.cp99.tz01.lottery.entity.request.ActivityPrizeReq;
import com.cp99.tz01.lottery.entity.request.AddAgentSubUserReq;
import com.cp99.tz01.lottery.entity.request.AddExpandReq;
import com.cp99.tz01.lottery.entity.request.AgencyReportReq;
import com.cp99.tz01.lottery.entity.request.AgentBetOrderReq;
import com.cp99.tz01.lottery.entity.request.AllLotteryReq;
import com.cp99.tz01.lottery.entity.request.BankNoReq;
import com.cp99.tz01.lottery.entity.request.BetSetReq;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BindBankCardReq;
import com.cp99.tz01.lottery.entity.request.CancelRecordReq;
import com.cp99.tz01.lottery.entity.request.CashRecordReq;
import com.cp99.tz01.lottery.entity.request.CommissionListReq;
import com.cp99.tz01.lottery.entity.request.DeleteExpandReq;
import com.cp99.tz01.lottery.entity.request.DictReq;
import com.cp99.tz01.lottery.entity.request.FundPasswordReq;
import com.cp99.tz01.lottery.entity.request.GuideDetailReq;
import com.cp99.tz01.lottery.entity.request.HelpGuideReq;
import com.cp99.tz01.lottery.entity.request.HelpQuestionReq;
import com.cp99.tz01.lottery.entity.request.LastestVersionReq;
import com.cp99.tz01.lottery.entity.request.LineSwitchReq;
import com.cp99.tz01.lottery.entity.request.LoginPwdModifyReq;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.entity.request.LotteryDetailReq;
import com.cp99.tz01.lottery.entity.request.LotteryListReq;
import com.cp99.tz01.lottery.entity.request.LotteryPrizeByNoReq;
import com.cp99.tz01.lottery.entity.request.LotteryReq;
import com.cp99.tz01.lottery.entity.request.LowerAgentListReq;
import com.cp99.tz01.lottery.entity.request.ModifyAgentUserReq;
import com.cp99.tz01.lottery.entity.request.ModifyExpandReq;
import com.cp99.tz01.lottery.entity.request.NoticeReq2;
import com.cp99.tz01.lottery.entity.request.NoticeReq3;
import com.cp99.tz01.lottery.entity.request.OpinionAddReq;
import com.cp99.tz01.lottery.entity.request.OpinionFeedbackReq;
import com.cp99.tz01.lottery.entity.request.OrderItemReq;
import com.cp99.tz01.lottery.entity.request.OrderReq;
import com.cp99.tz01.lottery.entity.request.PlayLayoutReq;
import com.cp99.tz01.lottery.entity.request.PromotionDetailReq;
import com.cp99.tz01.lottery.entity.request.PromotionReq;
import com.cp99.tz01.lottery.entity.request.RealNameReq;
import com.cp99.tz01.lottery.entity.request.RechargeRecordReq;
import com.cp99.tz01.lottery.entity.request.RegisterReq;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.entity.request.TeamReportReq;
import com.cp99.tz01.lottery.entity.request.TransactionDetailReq;
import com.cp99.tz01.lottery.entity.request.TrendMenuReq;
import com.cp99.tz01.lottery.entity.request.TrendReq;
import com.cp99.tz01.lottery.entity.request.UpdateUserImgReq;
import com.cp99.tz01.lottery.entity.request.UserExpandListReq;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every method is a POST whose first parameter is a map of per-request headers, and every result
 * is an Observable of BaseResponse, so Retrofit must be built with an RxJava 2 call adapter or
 * creating the proxy will fail. Retrofit rejects a null header map, a null key or value in it, and
 * a null body argument by throwing before any request is sent. Methods that take no body still
 * send a POST, with an empty request body. Fixed paths begin with a slash, so they resolve from
 * the host root and replace any path already in the base URL. The two line-query methods have no
 * fixed path and take the full URL as an argument, which lets one interface reach hosts other than
 * the base one.
 */
public interface LotteryApi {

    // 投注记录
    @POST("/lottery-api/api/v2/betting/queryBettingInfoList")
    Observable<BaseResponse<OrderPEntity>> queryBettingInfoList(@HeaderMap Map<String, String> stringMap, @Body OrderReq req);

    // 游戏配置
    @POST("/lottery-api/api/v2/app/getAppRlease")
    @Headers("enc: enc")
    Observable<BaseResponse<GamebackEntity>> getAppRelease(@HeaderMap Map<String, String> stringMap, @Body GameEntity req);

    // 获取所有彩种
    @POST("/lottery-api/api/v2/lottery/queryLottery")
    Observable<BaseResponse<List<AllLotteryEntity>>> queryLottery(@HeaderMap Map<String, String> stringMap, @Body AllLotteryReq req);

    // 注册用户
    @POST("/lottery-api/api/v2/user/register")
    @Headers("enc: enc")
    Observable<BaseResponse<RegisterEntity>> register(@HeaderMap Map<String, String> stringMap, @Body RegisterReq values);

    // 首页信息
    @POST("/lottery-api/api/v2/home/index")
    Observable<BaseResponse<HomeEntity>> getHomeIndex(@HeaderMap Map<String, String> stringMap);

    // 登录
    @POST("/lottery-api/api/v2/user/login")
    @Headers("enc: enc")
    Observable<BaseResponse<LoginEntity>> login(@HeaderMap Map<String, String> stringMap, @Body LoginReq values);

    // 退出登录
    @POST("/lottery-api/api/v2/user/loginOut")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> logOut(@HeaderMap Map<String, String> stringMap);

    // 查询开奖列表
    @POST("/lottery-api/api/v2/lottery/queryPrizeList")
    Observable<BaseResponse<PrizePEntity>> queryPrizeList(@HeaderMap Map<String, String> stringMap);

    // 按期号查询开奖号码
    @POST("/lottery-api/api/v2/lottery/queryLotteryNumberByPeriod")
    Observable<BaseResponse<List<LotteryHistotryEntity>>> queryLotteryNumberByPeriod(@HeaderMap Map<String, String> stringMap, @Body LotteryPrizeByNoReq req);

    //获取默认头像
    @POST("/lottery-api/api/v2/cms/headImg")
    Observable<BaseResponse<List<UserDefaultAvatar>>> getHeadImg(@HeaderMap Map<String, String> stringMap);

    // 余额+签到
    @POST("/lottery-api/api/v2/user/balanceAdnSign")
    Observable<BaseResponse<BalanceAndSignEntity>> getBalanceAndSign(@HeaderMap Map<String, String> stringMap);

    // 绑定银行卡
    @POST("/lottery-api/api/v2/user/bandingBankInfo")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> bindBankInfo(@HeaderMap Map<String, String> stringMap, @Body BindBankCardReq values);

    // 修改密码
    @POST("/lottery-api/api/v2/user/modifyPassword")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> modifyPassword(@HeaderMap Map<String, String> stringMap, @Body LoginPwdModifyReq values);

    // 设置资金密码
    @POST("/lottery-api/api/v2/user/setPayPwd")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> setPayPassword(@HeaderMap Map<String, String> stringMap, @Body FundPasswordReq values);

    // 签到
    @POST("/lottery-api/api/v2/user/sign")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> sign(@HeaderMap Map<String, String> stringMap);

    // 查询线路列表
    @POST
    @Headers("enc: enc")
    Observable<BaseResponse<List<LineEntity>>> queryLineList(@HeaderMap Map<String, String> stringMap, @Body LineSwitchReq values, @Url String url);

    // 查询线路时间
    @POST
    @Headers("enc: enc")
    Observable<BaseResponse<LineTimeEntity>> getLineTime(@HeaderMap Map<String, String> stringMap, @Url String url);

    // 查询系统参数
    @POST("/lottery-api/api/v2/sysDict/querySystemConfig")
    @Headers("enc: enc")
    Observable<BaseResponse<List<SystemConfigEntity>>> querySystemConfig(@HeaderMap Map<String, String> stringMap);

    // 获取最新APP版本信息
    @POST("/lottery-api/api/v2/app/getLatestVersion")
    @Headers("enc: enc")
    Observable<BaseResponse<VersionEntity>> getLatestVersion(@HeaderMap Map<String, String> stringMap, @Body LastestVersionReq values);

    // 查询可用支付渠道
    @POST("/lottery-api/api/v2/user/getUsablePayType")
    Observable<BaseResponse<List<ChargeEntity>>> getUsablePayType(@HeaderMap Map<String, String> stringMap);

    // 获取试玩账户
    @POST("/lottery-api/api/v2/user/getPlayAccount")
    Observable<BaseResponse<FreeTrialEntity>> getPlayAccount(@HeaderMap Map<String, String> stringMap);

    // 生成订单
    @POST("/lottery-api/api/v2/user/recharge")
    @Headers("enc: enc")
    Observable<BaseResponse<ReChargeEntity>> recharge(@HeaderMap Map<String, String> stringMap, @Body UserRechargeReq values);

    // 扩展线-随机推广码
    @POST("/lottery-api/api/v2/user/randomExpand")
    Observable<BaseResponse<RadomExpandEntity>> randomExpand(@HeaderMap Map<String, String> stringMap);

    // 扩展线-新增
    @POST("/lottery-api/api/v2/user/addExpand")
    @Headers("enc: enc")
    Observable<BaseResponse<AddExpandEntity>> addExpand(@HeaderMap Map<String, String> stringMap, @Body AddExpandReq values);

    // 扩展线-修改
    @POST("/lottery-api/api/v2/user/modifyExpand")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> modifyExpand(@HeaderMap Map<String, String> stringMap, @Body ModifyExpandReq values);

    // 扩展线-删除
    @POST("/lottery-api/api/v2/user/deleteExpand")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> deleteExpand(@HeaderMap Map<String, String> stringMap, @Body DeleteExpandReq values);

    // 获取当前用户可下单彩种
    @POST("/lottery-api/api/v2/lottery/queryLotteryList")
    Observable<BaseResponse<BuyLotteryEntity>> queryLotteryList(@HeaderMap Map<String, String> stringMap, @Body LotteryListReq req);

    // 查询字典type的子项
    @POST("/lottery-api/api/v2/sysDict/queryItemList")
    @Headers("enc: enc")
    Observable<BaseResponse<DictPEntity>> queryDictItemList(@HeaderMap Map<String, String> stringMap, @Body DictReq req);

    // 根据卡号查询银行信息
    @POST("/lottery-api/api/v2/user/queryBankFrom")
    Observable<BaseResponse<BankInfoEntity>> queryBankFrom(@HeaderMap Map<String, String> stringMap, @Body BankNoReq req);

    // 圈存(提现)
    @POST("/lottery-api/api/v2/user/takeFee")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> takeFee(@HeaderMap Map<String, String> stringMap, @Body TakeCashReq req);

    // 修改真实姓名
    @POST("/lottery-api/api/v2/user/updateName")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> updateName(@HeaderMap Map<String, String> stringMap, @Body RealNameReq req);

    /**
     * Sends a BetSetReq and returns the paged BetSetPEntity, which uses the same page-entity
     * naming as the other list queries here. It carries no static header, so only what the caller
     * puts in the header map goes out with it. The call runs on subscription rather than on
     * invocation, so building the Observable alone sends nothing. Each new subscription issues a
     * fresh request, which means a screen that resubscribes on rotation repeats the query.
     */
    @POST("/lottery-api/api/v2/lottery/queryLotteryPlayList")
    Observable<BaseResponse<BetSetPEntity>> queryLotteryPlayList(@HeaderMap Map<String, String> stringMap, @Body BetSetReq req);

    /**
     * Posts the bet itself. It is one of the methods that add the static "enc" header on top of
     * the caller's map; Retrofit merges the two header sources into a single request. The payload
     * type is a bare Double rather than an entity, so the configured converter has to read a plain
     * number at that position of the response. Changing the return type here changes how every
     * caller reads the result, and those callers sit outside this interface.
     */
    @POST("/lottery-api/api/v2/lottery/betting")
    @Headers("enc: enc")
    Observable<BaseResponse<Double>> betting(@HeaderMap Map<String, String> stringMap, @Body BettingReq req);

    /**
     * The Java method name drops the V2 suffix that the endpoint path carries, so searching
     * callers by the path will not find them by name. The request body is a LotteryDetailReq and
     * the answer is the paged LotteryDetailPEntity. Compare queryPlayLayoutByBettingId, which
     * looks up a single betting record and returns a LotteryDetailEntity rather than the paged
     * type. Renaming the method affects callers only, while editing the path string changes the
     * server route that is called.
     */
    @POST("/lottery-api/api/v2/lottery/getLotteryDetailV2")
    Observable<BaseResponse<LotteryDetailPEntity>> getLotteryDetail(@HeaderMap Map<String, String> stringMap, @Body LotteryDetailReq req);

    /**
     * Lists recharge records using a RechargeRecordReq and returns a RechargeRecordPEntity. It is
     * the read side of the recharge call above, which posts with the static header and gets back a
     * ReChargeEntity, while this query goes without that header. A new recharge becomes visible
     * only when the caller subscribes to this query again, because the Observable delivers one
     * response per request and does not poll or keep listening.
     */
    @POST("/lottery-api/api/v2/user/queryRechargeList")
    Observable<BaseResponse<RechargeRecordPEntity>> queryRechargeList(@HeaderMap Map<String, String> stringMap, @Body RechargeRecordReq req);

    /**
     * Reads the history of takeFee requests. Like the recharge pair, the write call sends the
     * static header and this read call does not. The request type is CashRecordReq and the
     * response is the paged CashRecordPEntity. Nothing in the interface ties the two calls
     * together, so after a takeFee the caller must query again itself to see the new entry in the
     * list.
     */
    @POST("/lottery-api/api/v2/user/queryTakeFeeList")
    Observable<BaseResponse<CashRecordPEntity>> queryTakeFeeList(@HeaderMap Map<String, String> stringMap, @Body CashRecordReq req);

    /**
     * Takes no body, so the query is defined only by the path and by whatever the header map
     * carries. Retrofit still sends it as a POST, with an empty body. The result is a
     * UserBankPEntity. The card is bound through bindBankInfo, and queryBankFrom looks up bank
     * details from a card number, but this method sends no card number itself.
     */
    @POST("/lottery-api/api/v2/user/queryLotUserBankInfo")
    Observable<BaseResponse<UserBankPEntity>> queryLotUserBankInfo(@HeaderMap Map<String, String> stringMap);

    /**
     * Sends a LotteryReq and returns the paged PrizeItemPEntity. Compare queryPrizeList, which
     * takes no body and returns a PrizePEntity, and queryLotteryNumberByPeriod, which takes a
     * LotteryPrizeByNoReq and returns a plain list of history entities. Because these three look
     * alike, check that a caller uses the one whose request and response types it expects.
     * Changing a type here only shows up as a compile error at call sites that use it.
     */
    @POST("/lottery-api/api/v2/lottery/queryPrizeHistoryList")
    Observable<BaseResponse<PrizeItemPEntity>> queryPrizeHistoryList(@HeaderMap Map<String, String> stringMap, @Body LotteryReq req);

    // 查询中奖排行
    @POST("/lottery-api/api/v2/lottery/queryPrizeRankingList")
    Observable<BaseResponse<PrizeRankingPEntity>> queryPrizeRankingList(@HeaderMap Map<String, String> stringMap);

    // 查询团队报表
    @POST("/lottery-api/api/v2/agent/queryTeamReport")
    Observable<BaseResponse<List<AgencyReportEntity>>> queryTeamReport(@HeaderMap Map<String, String> stringMap, @Body AgencyReportReq req);

    // 玩法说明
    @POST("/lottery-api/api/v2/lottery/queryLotteryTypeRuleList")
    Observable<BaseResponse<RulePEntity>> queryLotteryTypeRuleList(@HeaderMap Map<String, String> stringMap);

    // 获取二维码及客服信息
    @POST("/lottery-api/api/v2/cms/queryQrcodesAndServicer")
    Observable<BaseResponse<QrsAndServicesEntity>> queryQrcodesAndServicer(@HeaderMap Map<String, String> stringMap);

    // 帮助中心-操作指引
    @POST("/lottery-api/api/v2/cms/queryHelpCenterByIdGuideList")
    Observable<BaseResponse<List<HelpGuideEntity>>> queryHelpGuideById(@HeaderMap Map<String, String> stringMap, @Body HelpGuideReq req);

    // 帮助中心-指引详情列表
    @POST("/lottery-api/api/v2/cms/queryHelpCenterByNameGuideList")
    Observable<BaseResponse<List<GuideDetailEntity>>> queryHelpGuideByName(@HeaderMap Map<String, String> stringMap, @Body GuideDetailReq req);

    // 帮助中心-常见问答列表
    @POST("/lottery-api/api/v2/cms/queryAdvisoryEssayList")
    Observable<BaseResponse<HelpQuestionPEntity>> queryAdvisoryEssayList(@HeaderMap Map<String, String> stringMap, @Body HelpQuestionReq req);

    // 帮助中心-常见问答详情
    @POST("/lottery-api/api/v2/cms/queryAdvisoryEssayById")
    Observable<BaseResponse<HelpQuestionEntity>> queryAdvisoryEssayById(@HeaderMap Map<String, String> stringMap, @Body HelpGuideReq req);

    // 查询投注记录详情
    @POST("/lottery-api/api/v2/betting/queryBettingInfoById")
    Observable<BaseResponse<OrderItemPEntity>> queryBettingInfoById(@HeaderMap Map<String, String> stringMap, @Body OrderItemReq req);

    // 根据注单id查询注单详情
    @POST("/lottery-api/api/v2/lottery/queryPlayLayoutByBettingId")
    Observable<BaseResponse<LotteryDetailEntity>> queryPlayLayoutByBettingId(@HeaderMap Map<String, String> stringMap, @Body PlayLayoutReq req);

    // 查询资金流水
    @POST("/lottery-api/api/v2/user/queryBalanceDetailList")
    Observable<BaseResponse<AccountDetailPEntity>> queryBalanceDetailList(@HeaderMap Map<String, String> stringMap, @Body AccountDetailReq req);

    // 查询追号记录
    @POST("/lottery-api/api/v2/lottery/queryLotteryRecordList")
    Observable<BaseResponse<LotTrackingPEntity>> queryLotteryRecordList(@HeaderMap Map<String, String> stringMap, @Body LotTrackingReq req);

    // 修改头像
    @POST("/lottery-api/api/v2/user/updateUserImg")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> updateUserImg(@HeaderMap Map<String, String> stringMap, @Body UpdateUserImgReq req);

    // 查询优惠活动
    @POST("/lottery-api/api/v2/cms/queryDiscountActivityList")
    Observable<BaseResponse<PromotionPEntity>> queryDiscountActivityList(@HeaderMap Map<String, String> stringMap, @Body PromotionReq req);

    // 查询优惠活动详情
    @POST("/lottery-api/api/v2/cms/queryDiscountActivityById")
    Observable<BaseResponse<PromotionDetailEntity>> queryDiscountActivityById(@HeaderMap Map<String, String> stringMap, @Body PromotionDetailReq req);

    // 查询扩展线（子线）
    @POST("/lottery-api/api/v2/user/queryUserExpandList")
    Observable<BaseResponse<ExtensionPEntity>> queryUserExpandList(@HeaderMap Map<String, String> stringMap, @Body UserExpandListReq req);

    // 查询公告信息列表
    @POST("/lottery-api/api/v2/cms/queryAnnounceEssayList")
    Observable<BaseResponse<NoticePEntity>> queryAnnounceEssayList(@HeaderMap Map<String, String> stringMap, @Body NoticeReq2 req);

    // 查询消息中心
    @POST("/lottery-api/api/user/queryUserMessage")
    @Headers("enc: enc")
    Observable<BaseResponse<UserNoticePEntity>> queryUserMessage(@HeaderMap Map<String, String> stringMap, @Body NoticeReq3 req);

    // 新增意见反馈
    @POST("/lottery-api/api/v2/user/addCustomerFeedback")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> addCustomerFeedback(@HeaderMap Map<String, String> stringMap, @Body OpinionAddReq req);

    // 查询意见反馈列表
    @POST("/lottery-api/api/v2/user/queryCustomerFeedbackList")
    Observable<BaseResponse<OpinionFeedbackPEntity>> queryCustomerFeedbackList(@HeaderMap Map<String, String> stringMap, @Body OpinionFeedbackReq req);

    // 查询代理资金明细
    @POST("/lottery-api/api/v2/agent/queryAgentBalanceDetailList")
    Observable<BaseResponse<TransactionDetailPEntity>> queryAgentBalanceDetailList(@HeaderMap Map<String, String> stringMap, @Body TransactionDetailReq req);

    // 查询下线注单
    @POST("/lottery-api/api/v2/agent/queryAgentBettingList")
    Observable<BaseResponse<AgentBettingPEntity>> queryAgentBettingList(@HeaderMap Map<String, String> stringMap, @Body AgentBetOrderReq req);

    // 查询下线报表
    @POST("/lottery-api/api/v2/agent/subuser/teamReport")
    Observable<BaseResponse<TeamReportEntity>> querySubuserTeamReport(@HeaderMap Map<String, String> stringMap, @Body TeamReportReq req);

    // 查询下线个人报表
    @POST("/lottery-api/api/v2/agent/subuser/oneReport")
    Observable<BaseResponse<TeamReportEntity>> querySubuserOneReport(@HeaderMap Map<String, String> stringMap, @Body TeamReportReq req);

    // 查询下线返点
    @POST("/lottery-api/api/v2/agent/subuser/rebate")
    Observable<BaseResponse<CommissionPEntity>> querySubuserRebate(@HeaderMap Map<String, String> stringMap, @Body CommissionListReq req);

    // 查询返点组
    @POST("/lottery-api/api/v2/agent/queryAgentBonusGroup")
    Observable<BaseResponse<List<BonusGroupEntity>>> queryAgentBonusGroup(@HeaderMap Map<String, String> stringMap);

    // 新增代理下属会员
    @POST("/lottery-api/api/v2/agent/addSubuser")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> addSubuser(@HeaderMap Map<String, String> stringMap, @Body AddAgentSubUserReq req);

    // 代理中心-下线信息
    @POST("/lottery-api/api/v2/agent/subuser/list")
    Observable<BaseResponse<LowerAgentPEntity>> queryLowerAgentList(@HeaderMap Map<String, String> stringMap, @Body LowerAgentListReq req);

    // 修改下线信息
    @POST("/lottery-api/api/v2/agent/updateSubuser")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> updateSubuser(@HeaderMap Map<String, String> stringMap, @Body ModifyAgentUserReq req);

    // 走势图数据
    @POST("/lottery-api/api/v2/trend/queryTrend")
    Observable<BaseResponse<TrendEntity>> queryTrend(@HeaderMap Map<String, String> stringMap, @Body TrendReq req);

    // 走势图显示选项
    @POST("/lottery-api/api/v2/trend/queryDisplays")
    Observable<BaseResponse<List<TrendMenuEntity>>> queryTrendDisplays(@HeaderMap Map<String, String> stringMap, @Body TrendMenuReq req);

    // 活动抽奖接口
    @POST("/lottery-api/api/v2/cms/confirmActivityPrize")
    @Headers("enc: enc")
    Observable<BaseResponse<ActivityPrizeEntity>> confirmActivityPrize(@HeaderMap Map<String, String> stringMap, @Body ActivityPrizeReq req);

    // 获取融云token
    @POST("/lottery-api/api/v2/rongyun/getToken")
    @Headers("enc: enc")
    Observable<BaseResponse<TokenEnity>> getRongyunToken(@HeaderMap Map<String, String> stringMap);

    // 撤销注单
    @POST("/lottery-api/api/v2/betting/cancleBettingRecord")
    @Headers("enc: enc")
    Observable<BaseResponse<EmptyEntity>> cancelBettingRecord(@HeaderMap Map<String, String> stringMap, @Body CancelRecordReq req);

    /**
     * Reuses LotTrackingReq, the request type of queryLotteryRecordList, but posts to the V2 path
     * and expects a LotteryRecordV2PEntity instead of a LotTrackingPEntity. A change to
     * LotTrackingReq therefore affects what both endpoints receive. A caller moving between the
     * two methods can keep the same request object but must switch how it handles the response
     * type.
     */
    @POST("/lottery-api/api/v2/lottery/queryLotteryRecordListV2")
    Observable<BaseResponse<LotteryRecordV2PEntity>> queryLotteryRecordListV2(@HeaderMap Map<String, String> stringMap, @Body LotTrackingReq reqEntity);
}
