/*
 * Holds the app's server endpoint URLs and a few storage key names as static strings, plus a thin
 * wrapper over one shared AsyncHttpClient. Every URL is built once, at class load, by joining a
 * path onto SERVER_ADDRESS. That value comes from the system property xwan.server, with a built-in
 * default when the property is unset. ADDRESS holds the same value, so constants built from either
 * prefix point at the same server. Some constants end mid-query, such as SHARE_URL ending in
 * "?cheepno=" and GET_HOME_GOODS_SORT ending in "?", so callers append parameter text directly.
 * The get and post helpers instead take a relative path and add the prefix themselves.
 */
package com.elbelix.xiaowan;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 常量类
 * 1、配置服务器地址
 * 2、配置网络传输时间
 */
public class Constant {

    //服务器地址
    public final static String SERVER_ADDRESS = System.getProperty("xwan.server", "http://203.0.113.10:10096/xwan");

    //应用的外网访问地址   =======调试项目的路径
    public final static String ADDRESS = SERVER_ADDRESS;

    //网络最长等待时间
    public static int requestTime = 7000;

    //判断是否为分销商
    public final static String USER_IS_SELLER = "user_is_seller";
    //通过该CODE判断可以申请分销商--验证是否销售员或者是否邀请码码
    public final static String CHECK_DISCOUNT_CODE = ADDRESS + "/users/checkSeller.do";
    //网络异步请求类
    private static AsyncHttpClient client = new AsyncHttpClient();
    //注册通过手机号
    public final static String REGISTER = ADDRESS + "/users/register.do";
    //登陆
    public final static String LOGIN = ADDRESS + "/users/login.do";
    //第三方登录接口
    public final static String SHARE_LOGIN = ADDRESS + "/users/openLogin.do";
    //搜索类别
    public final static String HOME_SEARCH = ADDRESS + "/home/advSearchhome.do";
    //个人信息的修改
    public final static String MODIFY_USER_INFO = ADDRESS + "/users/addUserInfo.do";
    //商品添加到顺丰子仓库
    public final static String ADD_GOODS_TO_LOACTION = ADDRESS + "/home/sellerinsertPro.do";
    //按位置获取商品
    public final static String GET_GOODS_BY_LOCATION = ADDRESS + "/home/getlocationPro.do";
    //更新处理客服请求
    public final static String UPDATE_ORDER_STATE = ADDRESS + "/order/updateOrderstatus.do";
    //添加用户收藏接口
    public final static String USER_COLLECTION = ADDRESS + "/users/addusercollection.do";
    //判断请求的用户是否已经收藏此商品
    public final static String IS_COLLECTED = ADDRESS + "/product/userIscollection.do";
    //短信登陆验证码
    public final static String GET_PHONE_CODE = ADDRESS + "/validate/setCode.do";
    //下载APP地址
    public final static String INTENT_TO_DISCOUNT_CODE = ADDRESS + "/app/downLoadApp.do";
    //查询是否可以申请成为分销商---我的界面调用CHECKCANAPPLYSELLER
    public static final String QUAERY_WHETER_CAN_BE_AGENT = ADDRESS + "/users/checkIsSeller.do";
    //获取销售员规则
    public static final String GET_SELLER_RULE = ADDRESS + "/config/getApplySellerRule.do";
    //验证手机验证码
    public final static String CHECK_CODE_VALIABLE = ADDRESS + "/users/checkValidate.do";
    /**
     * Comment praise for products, under the /product path; ZAN_SUBJECT uses the same final
     * segment under /subject, so the two differ only in their directory.
     */
    public final static String ZAN_COMMNET = ADDRESS + "/product/addCommentPraise.do";//点赞---改==评论赞一下
    //修改密码
    public static final String FORGET_PWD = ADDRESS + "/users/foretPwd.do";
    //忘记密码获取验证码
    public static final String GET_FORGET_PWD_CODE = ADDRESS + "/validate/seCodeforetPwd.do";
    //分享码状态
    public static final String CHECKCANAPPLYTUTOR = ADDRESS + "/tutor/checkCanApplyTutor.do";
    //退出登录
    public static final String LOGOUT = ADDRESS + "/users/logout.do";
    //获取APP 下载地址
    public final static String SHARE_URL = ADDRESS + "/app/downLoadApp.do?cheepno=";
    //获取首页按钮图标
    public final static String GET_HOME_BTN_ICON = ADDRESS + "/btnImg/getBtnImgList.do";
    //获取分类预售商品信息
    public static final String GET_HOME_GOODS_SORT = SERVER_ADDRESS + "/home/getProductbyPlateLocationPpastatus.do?";
    //获取热搜词
    public static final String GET_HOT_WORDS = ADDRESS + "/home/getHotKeywords.do";
    /**
     * Home page advertisement list; HOME_ADV_PRO below is a separate path under /home for plate
     * advertisement products.
     */
    public static final String HOME_ADV = ADDRESS + "/home/getHomeAdv.do";

    /**
     * 个人信息界面接口-->个人中心，优惠券等;我的粉丝:qurey_agent_rights
     */
    public static final String QUERY_USER_INFO = ADDRESS + "/users/getUserInfo.do";
    //查询成为攸即的权益以及邀请方信息
    public static final String QUERY_AGENT_RIGHT_INVITOR = ADDRESS + "/users/searcheUserFatherSeller.do";
    //绑定的银行卡信息
    public static final String GET_BINDED_CARD = ADDRESS + "/bankCard/getBankCard.do";
    //解绑银行卡信息
    public static final String UNBIND_BANK_CARD = ADDRESS + "/bankCard/removeBinding.do";
    //申请绑定银行卡
    public static final String BIND_BANK_CARD = ADDRESS + "/bankCard/addBankCard.do";
    //头像上传的接口
    public static final String UPLOAD_HEAD_IMG = ADDRESS + "/users/fileUpload.do";
    //查询绑定银行卡名称
    public static final String QUERY_ACCOUNT_BANK_NAME = ADDRESS + "/bankCard/getBankAccount.do";
    //显示我的提现记录
    public static final String QUERY_DRAW_RECORD = ADDRESS + "/withdrawals/getWithdrawals.do";
    //获取提现记录
    public static final String GET_WITHDRAWALS = ADDRESS + "/withdrawals/getWithdrawals.do";
    //显示我的优惠券接口
    public static final String MY_DISCOUNT_TICKET = ADDRESS + "/userCoupon/getMyCoupon.do";

    /**
     * 优惠券相关接口
     */
    //查询订单可用优惠券接口
    public static final String QUERY_DISCOUNT_TICKETS = ADDRESS + "/order/getUserOrderCoupon.do";
    //领取优惠券接口
    public static final String RECEIVE_DISCOUNT_TIKET = ADDRESS + "/userCoupon/addCoupon.do";

    /**
     * 我关注的
     */
    //获取所有关注的类别
    public final static String GET_TYPE_LEFT_MENU = ADDRESS + "/homeclass/getLeftClassification.do";
    //获取具体类别内容
    public final static String GET_TYPE_RIGHT_GOODS_LIST = ADDRESS + "/homeclass/getRightClassificationson.do";
    //获取改类别下商品属性
    public final static String GET_GOODS_PROPERTY_TYPES = ADDRESS + "/proproattr/getProproattr.do";
    //根据属性筛选商品
    public final static String GET_GOODS_BY_PROPERTY_IDS = ADDRESS + "/proInfo/getCheckProInfo.do";
    //获取商品筛选条件
    public final static String GET_GOODS_FILTERS = ADDRESS + "/homeclass/getProductChoosebyClffatherid.do";
    //根据条件筛选--该类别下
    public final static String GET_GOODS_SORT_BY_IDS = ADDRESS + "/homeclass/getProductbyChoose.do";
    //首页搜索--我的关注
    public final static String GET_FILTER_BRAND = ADDRESS + "/brand/getBrandbyClass.do";
    //获取通知消息列表
    public final static String GET_MESSGAE = ADDRESS + "/sysNotify/getSysNotify.do";
    //申请成为分销商
    public final static String SUBMIT_APPLY_INFO = ADDRESS + "/users/addUserBecomeSeller.do";
    //推荐商品
    public static final String COMMIT_RECOMMEND_GOODS = ADDRESS + "/recommend/editRecommend.do";
    //下架处理客服退货申请
    public static final String UPDATE_RETURN_GOODS = SERVER_ADDRESS + "/order/updateBackOrderstatus.do";
    //把商品添加到购物车
    public static final String ADD_TO_SHOPPING_CAR = SERVER_ADDRESS + "/cart/addMyCart.do";
    //查询商品添加购物车提货券折扣率
    public static final String GET_SINGLE_TYPE_DISCOUNT = ADDRESS + "/cheepprice/showOneclfCheepprice.do";
    /**
     * 分销商接口
     */
    //获取分销商金币接口
    public static final String GET_COFFER_DATA = ADDRESS + "/distribution/getDistribution.do";
    //金币详情接口
    public static final String COFFERS_DISTRIBUTE_DETAIL = ADDRESS + "/distributionStatistics/getDistributionStatisticsList.do";
    //弹出活动接口
    public final static String GET_ACTIVITY = ADDRESS + "/activity/getActivity.do";
    //关于我们
    public final static String GET_ABOUT_US = ADDRESS + "/about/getAbout.do";
    //消息在跳转链接外部接口上--type =0 ---1 活动  ====2 图书==判断是活动还是图书
    public final static String TOACTIVITY = ADDRESS + "/activity/toActivity.do";
    //未读信息
    public final static String ISREAD = ADDRESS + "/message/isRead.do";

    //用户协议的Url
    public final static String UISER_AGREEMENT = SERVER_ADDRESS + "/jsp/protocol.jsp";

    /**
     * Order counts grouped by status, under the /order path alongside the other order queries.
     */
    public static final String GET_ORDER_COUNT_BY_STATUS = ADDRESS + "/order/getOrStatusCount.do";

    /**
     * 首页相关接口
     */
    //为你推荐
    public static final String HOME_RECOMMEND = ADDRESS + "/recommend/getRecommend.do";
    //首页可编辑的推荐商品
    public static final String GET_HOME_EDITABLE_GOODS = ADDRESS + "/recommend/getRecommendPro.do";
    //普通专区商品
    public static final String HOME_PRO = ADDRESS + "/platePro/getplatePro.do";
    /**
     * Plate advertisement products for the home page, distinct from HOME_PRO, which reads plate
     * products from /platePro.
     */
    public static final String HOME_ADV_PRO = ADDRESS + "/home/getPlateAdvPro.do";
    //专题模块
    public static final String HOME_SUBJECT = ADDRESS + "/subject/getSubjectInfo.do";
    // 购物车清空时请求推荐商品
    public static final String GET_EMPTY_SHOPPING_CAR_GOODS_RECOMMEND = ADDRESS + "/cart/getCartProRecommend.do";
    // 购物车
    public static final String GET_SHOPPING_CAR_COUNT = SERVER_ADDRESS + "/cart/showcartcount.do";

    //分享赚万币
    public static final String USER_SHARE_WANBI_REWARD = ADDRESS + "/users/userShareAddCoin.do";

    //主题商品详情
    public static final String GET_SUBJECT_DETAIL = ADDRESS + "/subject/getSubjectChapterInfobysuid.do";

    //主题点赞
    public static final String ZAN_SUBJECT = ADDRESS + "/subject/addCommentPraise.do";

    //获取分销商申请规则
    public static final String GET_AGENT_RULES = ADDRESS + "/config/getApplySellerRule.do";
    /**
     * Product detail; GET_GOODS_DETAIL1 and GET_GOODS_DETAIL2 further down are two other product
     * lookups under the same /product path.
     */
    public static final String GET_GOODS_DETAIL = ADDRESS + "/product/getProducInfo.do";
    /**
     * Comment count for a product, served from the /comment path rather than /product.
     */
    public static final String GET_GOODS_COMMENT_COUNT = ADDRESS + "/comment/getCommentCount.do";
    /**
     * Product comments filtered by level, under /product, while GET_GOODS_COMMENT below reads
     * product comments from /comment.
     */
    public static final String GET_GOODS_COMMNET_BY_LEVEL = ADDRESS + "/product/getProCommentBylevel.do";
    /**
     * Product comment list from the /comment path.
     */
    public static final String GET_GOODS_COMMENT = ADDRESS + "/comment/getProComment.do";
    /**
     * Reply content for a comment.
     */
    public static final String GET_COMMENT = ADDRESS + "/comment/getReplyContent.do";
    /**
     * Show-order comments, under /comment.
     */
    public static final String GET_SHOW_ORDER = ADDRESS + "/comment/getshowProOrderComment.do";
    /**
     * Uploads a user's comment; it is the only write endpoint in this group of comment URLs.
     */
    public static final String ADD_COMMENT = ADDRESS + "/comment/uploadUserComment.do";
    /**
     * Increments a video's play count, under the /video path.
     */
    public static final String ADD_VIDEO_PLAY_COUNT = ADDRESS + "/video/addVideoPlayCount.do";

    /**
     * Inserts a receiving address; MODIFY_USER_ADDRESS, REMOVE_USER_ADDRESS and
     * SET_USER_DEFUALT_ADDRESS cover the other address changes under /receive.
     */
    public static final String ADD_USER_ADDRESS = ADDRESS + "/receive/insertUserRecevie.do";
    /**
     * Lists the user's collected products under /product, while adding to the collection goes
     * through USER_COLLECTION under /users.
     */
    public static final String GET_USER_COLLECTION = ADDRESS + "/product/getUsercollectionpro.do";
    /**
     * Product lookup by pid for a user, a second detail path besides GET_GOODS_DETAIL.
     */
    public static final String GET_GOODS_DETAIL1 = ADDRESS + "/product/getUserProductByPid.do";
    /**
     * A third product lookup keyed by pid, under the same /product path.
     */
    public static final String GET_GOODS_DETAIL2 = ADDRESS + "/product/getProCheepCommProPid.do";
    //浏览记录
    public static final String GET_TRACE = ADDRESS + "/product/getUserHistory.do";
    /**
     * Browsing history looked up by product ids, as opposed to GET_TRACE, which fetches the user's
     * history.
     */
    public static final String MY_TRACE = ADDRESS + "/product/getUserHistoryByproids.do";
    /**
     * Deletes the browsing history for a user id.
     */
    public static final String CLEAR_TRACE = ADDRESS + "/product/deleteHistoryByUserId.do";
    /**
     * Similar products, served from its own /similarProduct path.
     */
    public static final String GET_SAME_TYPE_GOODS = ADDRESS + "/similarProduct/getSimilarProduct.do";

    //取消收藏
    public static final String CANCEL_COLLECT_GOODS = ADDRESS + "/product/userDeletecollection.do";
    /**
     * Plural form of CANCEL_COLLECT_GOODS (userDeletecollections versus userDeletecollection), so
     * it removes several collected products in one request.
     */
    public static final String CANCEL_COLLECT_GOODS_BY_PATCHY = ADDRESS + "/product/userDeletecollections.do";

    //下单后处理相关
    public static final String QUERY_SHOPPING_CAR_GOODS = SERVER_ADDRESS + "/cart/getMyCart.do";
    /**
     * Creates a withdrawal request; QUERY_DRAW_RECORD and GET_WITHDRAWALS both read records back
     * from the same getWithdrawals path.
     */
    public final static String APPLY_DRAW = ADDRESS + "/withdrawals/addWithdrawals.do";
    //删除购物车东西
    public static final String REMOVE_SHOPPING_CAR_GOODS = SERVER_ADDRESS + "/cart/delMyCart.do";
    //按条件筛选商品
    public static final String GET_GOODS_SORT = ADDRESS + "/product/getProductbyChoose.do";
    //查询收货地址
    public static final String QUERY_USER_ADDRESS = SERVER_ADDRESS + "/receive/getUserReceive.do";
    //点击提交计算价格
    public static final String CALCULATE_ORDER_PRICE = ADDRESS + "/order/getCartPrice.do";
    //移除收货地址
    public static final String REMOVE_USER_ADDRESS = ADDRESS + "/receive/deleteUserRecevie.do";
    //点击提交按钮
    public static final String SUBMIT_ORDER = ADDRESS + "/order/buildOrder.do";
    //点击修改默认按钮
    public static final String SET_USER_DEFUALT_ADDRESS = ADDRESS + "/receive/updateRecevieDefault.do";
    //修改收货地址
    public static final String MODIFY_USER_ADDRESS = ADDRESS + "/receive/updateUserRecevie.do";
    //退货
    public static final String REQUEST_RETURN_GOODS = ADDRESS + "/order/proOrderBackRequest.do";
    /**
     * Same URL as QUERY_RETURN_INFO, so either constant reaches the return-status endpoint.
     */
    public static final String REQUEST_USERPROBACK = ADDRESS + "/order/getUserProback.do";
    /**
     * Removes a collected video, the counterpart of GET_COLLECTED_VIDEOS.
     */
    public static final String CANCEK_COLLECT_VIDEO = ADDRESS + "/video/delUserCollectionVideo.do";
    //对物流进行输入框任意柑橘
    public static final String SEARCH_LOGISTICS = ADDRESS + "/express/search.do";
    //查询物流信息
    public static final String GET_LOGISTICS = ADDRESS + "/express/selectList.do";
    //订单页面相关
    public static final String QUERY_ODRDER = ADDRESS + "/order/getUserOrder.do";
    //移除订单
    public static final String REMOVE_ODRDER = ADDRESS + "/order/cancelOrder.do";
    //删除订单
    public static final String DELETE_ORDER = ADDRESS + "/order/deleteOrder.do";


    /**
     * Refund price for a returned product, under /order.
     */
    public static final String GET_BACKPRICE = ADDRESS + "/order/getProBackPrice.do";
    /**
     * Sends return logistics info to orderbackinfo, separate from the /express lookups above.
     */
    public static final String UPDATE_LOGISTICS = ADDRESS + "/order/orderbackinfo.do";

    //查询状态退货
    public static final String QUERY_RETURN_INFO = ADDRESS + "/order/getUserProback.do";

    //获取万币规则
    public static final String QUERY_COIN_RULES = ADDRESS + "/order/getCoinrule.do";
    /**
     * Prepay request under the /wxpay path.
     */
    public static final String GET_WX_PREPAY = ADDRESS + "/wxpay/wxpay.do";

    //点击空中佳券跳转页面判断
    // http://localhost:8080/xwan/homeclass/getClasCoupon.do?name=搜索名称(生鲜，零售..)
    public static final String QUERY_HOME_DISCOUNT_TICKET = ADDRESS + "/homeclass/getClasCoupon.do";
    //万币规则
    public static final String GET_WANBI_RULES = ADDRESS + "/config/getCoinRule.do";
    //万币记录
    public static final String GET_WANBI_DETAIL = ADDRESS + "/coinDetail/getCoinDetail.do";

    //乌镇直播获取视频评论列表
    public static final String GET_VIDEO_COMMENT = ADDRESS + "/videoComment/getVideoList.do";
    //乌镇直播上传视频评论
    public static final String SUBMIT_COMMENT = ADDRESS + "/videoComment/saveVideo.do";

    //获取视频分类列表
    public static final String GET_VIDEO_CLASS_LIST = ADDRESS + "/videoClassify/getVideoClassifyList.do";
    //按类型获取视频列表
    public static final String GET_VIDEOS_BY_TYPE = ADDRESS + "/video/getVideoList.do";
    //查询全部分类优惠券
    public static final String QUERY_DISCOUNT_TICKET_OF_TYPE = SERVER_ADDRESS + "/cheepprice/showAllclfCheepprice.do";
    //删除银行卡
    public static final String DEL_BANK_CARD = SERVER_ADDRESS + "/bankCard/delBankCard.do";

    //收藏的微视频
    public static final String GET_COLLECTED_VIDEOS = SERVER_ADDRESS + "/video/getUserCollectionVideo.do";
    /**
     * Submits feedback or a complaint to the /feedback path.
     */
    public static final String FEEKBACK_AND_COMPLAINT = SERVER_ADDRESS + "/feedback/insertFeedback.do";

    //GET请求，url为相对服务器地址的路径
    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Prefixes url with ADDRESS, then issues an asynchronous GET on the shared static client;
        // the result reaches responseHandler and the context argument is not passed on. Pass a
        // path such as "/users/login.do", not one of the full constants above, or the server
        // address appears twice.
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    //POST请求，url为相对服务器地址的路径
    public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Same path handling as get, sending params in a POST body through the same shared client.
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    //拼接完整请求地址
    private static String getAbsoluteUrl(String relativeUrl) {
        // Plain concatenation that adds no separator, so relativeUrl must start with "/"; for
        // example, "users/login.do" would join onto the end of the address as
        // ".../xwanusers/login.do".
        return ADDRESS + relativeUrl;
    }

    /**
     * app相关
     */
    public static class APP {
        /**
         * A key name, not a URL, so it has no address prefix.
         */
        public static final String DOWNLOAD_URL = "download_url";
    }
}
