/*
 * Wraps each server call the app makes as a static method that packs its arguments into form
 * parameters and posts them asynchronously to a path under Constant.SERVER_ADDRESS, covering
 * accounts, catalogue, cart, orders, returns, coupons, videos, payouts and payment. Every method
 * builds its own RequestParams and a fresh AsyncHttpClient, sets the timeout from MyTool's
 * requestTime, and hands the caller's AsyncHttpResponseHandler to post, so results arrive only
 * through that handler and nothing is returned except in the two comment queries that return a
 * RequestHandle. Most user-scoped calls ignore the uId argument and send the userId read from
 * XiaoWanApp.pf, while a few guard on that value or on the argument and then send nothing at all.
 * Login calls also read the installed version name from XiaoWanApp.info.
 */
package com.elbelix.xiaowan.utils;

import com.elbelix.xiaowan.Constant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.tools.MyTool;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless static facade; the only per-instance member is a pattern string that no static method
 * reads, so callers never need an instance.
 */
public class ServerApi {

    /**
     * Log tag used by sumitOrder, getDiscountTicketOfType and getVideosByType.
     */
    public static final String TAG = "ServerApi";

    /**
     * Third-party login: sends the provider type and id, profile name, gender under the key
     * ugender, avatar url, device id, the fixed os value android and the app version from
     * XiaoWanApp.info; context is accepted but not read.
     */
    public static void shareLogin(Context context, int openType, String imie, int gender, String openId, String nickName, String headurl,
                                  AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("openType", openType);
        params.put("openId", openId);
        params.put("nickName", nickName);
        params.put("ugender", gender);
        params.put("headurl", headurl);
        params.put("imei", imie);
        params.put("os","android");
        // XiaoWanApp.info must already be set before any login call, because its versionName is
        // read here and again for the log line below.
        params.put("version", XiaoWanApp.info.versionName);
        Log.wtf("version", XiaoWanApp.info.versionName);
        Log.wtf("imei", imie);
        // Concatenates the values with no separators, so the logged text for openType 2 and a url
        // is the type digit immediately followed by the url.
        Log.wtf("headurl", openType + headurl + openId + nickName + gender);
        // A new client per call means no cookies, headers or connection pool are shared between
        // requests made through this class.
        AsyncHttpClient client = new AsyncHttpClient();
        // requestTime is read from a freshly built MyTool each time; AsyncHttpClient.setTimeout
        // takes milliseconds, so that field is treated as a millisecond value.
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/openLogin.do", params, handler);
    }

    /**
     * Requests a registration verification code for a phone-style account; type is always 1 here,
     * unlike requestRegister, which switches to 2 for an email-shaped account.
     */
    public static void getRegisterCode(Context context, String number, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        params.put("type", 1);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/validate/setCode.do", params, handler);
    }

    /**
     * Registers an account using the code obtained from getRegisterCode; the account kind is
     * derived from the number's shape rather than passed in.
     */
    public static void requestRegister(String number, String verificationCode, String pwd, String imie,
                                       AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        // isEmail decides the type: an input with no at-sign, such as a purely numeric account,
        // fails the pattern and is sent as type 1, while a string matching the email pattern is
        // sent as type 2.
        if (isEmail(number)) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }

        params.put("verificationCode", verificationCode);
        params.put("imei", imie);
        params.put("pwd", pwd);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/register.do", params, handler);
    }

    /**
     * Asks whether the given user may apply as a tutor; unlike most calls here it sends the userId
     * argument itself, not the stored preference.
     */
    public static void checkCanApplyTutor(String userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/tutor/checkCanApplyTutor.do", params, handler);
    }


    /**
     * Recompiles the pattern on every call and uses matches, so the whole string must fit:
     * optional surrounding whitespace, a word-character start with segments joined by at most one
     * dot, an at-sign, alphanumeric labels joined by hyphens or dots, and a final dot plus
     * letters-only suffix. A null argument makes the matcher throw NullPointerException.
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    String strPattern = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";

    /**
     * Password login; like shareLogin it also reports os and the installed version name, and posts
     * to a different path than the third-party login.
     */
    public static void requestLogin(String number, String pwd, String imei,
                                    AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        params.put("pwd", pwd);
        params.put("os",  "android");
        params.put("imei", imei);
        params.put("version", XiaoWanApp.info.versionName);
        Log.wtf("version", XiaoWanApp.info.versionName);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/login.do", params, handler);
    }

    /**
     * Checks a verification code against an account before a later step, without sending any type
     * value.
     */
    public static void checkCodeAvailable(String number, String code, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        params.put("verificationCode", code);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/checkValidate.do", params, handler);
    }

    /**
     * Requests the reset code used by requestResetPwd; type is fixed at 1 in both calls, so an
     * email account is not given a different type on this path.
     */
    public static void getForgetPwdCode(String number, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        params.put("type", 1);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/validate/seCodeforetPwd.do", params, handler);
    }

    /**
     * Resets the password with the code from getForgetPwdCode; the code and the new password
     * travel together in one request.
     */
    public static void requestResetPwd(String number, String code, String pwd, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("accountNumber", number);
        params.put("type", 1);
        params.put("verificationCode", code);
        params.put("pwd", pwd);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/foretPwd.do", params, handler);
    }

    /**
     * Fetches advertising for a home-screen location and distribution value, both passed straight
     * through as integers.
     */
    public static void requestHomeAdv(int location, int distributing, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("location", location);
        params.put("distributing", distributing);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/getHomeAdv.do", params, handler);
    }

    /**
     * Uploads an avatar as a multipart file part; RequestParams.put with a File throws
     * FileNotFoundException when the file does not exist, and that is passed to the caller before
     * any request is made.
     */
    public static void uploadUserHead(String uId, String imgUrl, File file,
                                      AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        params.put("file", file);
        params.put("imgUrl",  imgUrl);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/fileUpload.do", params, handler);
    }

    /**
     * Saves profile fields; the uId argument is not sent, the stored userId is, and gender travels
     * under the key gender rather than the ugender key used at login.
     */
    public static void modifyUserInfo(String uId, String nickName, int gender,
                                      String birthday, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("nickName", nickName);
        params.put("gender", gender);
        params.put("birthday", birthday);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/addUserInfo.do", params, handler);


    }

    /**
     * Sends nothing when no userId is stored, so in that case the handler is never called and
     * callers waiting for a response must not rely on one.
     */
    public static void queryUserInfo(String uId, AsyncHttpResponseHandler handler) {
        if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
            RequestParams params = new RequestParams();
          params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/users/getUserInfo.do", params, handler);
        }

    }

    /**
     * Lists the stored user's receiving addresses; the address calls below all identify the user
     * by the stored userId.
     */
    public static void queryUserAddress(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/receive/getUserReceive.do", params, handler);
    }

    /**
     * Adds a receiving address; receiver, region, detail and phone map to the keys rename, rearea,
     * readdress and rephoneno.
     */
    public static void addUserAddress(String uId, String receiver, String address, String addressDetail,
                                      String phone, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));

        params.put("rename", receiver);
        params.put("rearea", address);
        params.put("readdress", addressDetail);
        params.put("rephoneno", phone);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/receive/insertUserRecevie.do", params, handler);
    }


    /**
     * Fetches order counts grouped by status for the stored user.
     */
    public static void getOrderCountByStatus(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getOrStatusCount.do", params, handler);
    }

    /**
     * Same fields as addUserAddress plus reid, which identifies the existing address to overwrite.
     */
    public static void modifyUserAddress(int reid, String uId, String receiver, String address, String addressDetail, String phone,
                                         AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("reid", reid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("rename", receiver);
        params.put("rearea", address);
        params.put("readdress", addressDetail);
        params.put("rephoneno", phone);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/receive/updateUserRecevie.do", params, handler);
    }

    /**
     * Deletes the address identified by reid for the stored user.
     */
    public static void removeUserAddress(int reid, String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("reid", reid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/receive/deleteUserRecevie.do", params, handler);

    }

    /**
     * Marks the address identified by reid as the default for the stored user.
     */
    public static void setDefaultAddress(int reid, String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("reid", reid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/receive/updateRecevieDefault.do", params, handler);
    }

    /**
     * Pages through promoted products for a plate; pagecount is the page number the server pages
     * by.
     */
    public static void getHomeAdvPro(int ppaplateid, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("ppaplateid", ppaplateid);
        params.put("pagecount", pagecount);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/getPlateAdvPro.do", params, handler);
    }

    /**
     * Builds one parameter set but posts it only when a userId is stored; otherwise the same path
     * is posted with no parameters, so a signed-out device still gets a response.
     */
    public static void getHomeRecommend(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/recommend/getRecommend.do", params, handler);
        }else {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/recommend/getRecommend.do", handler);
        }

    }

    /**
     * Posts to the activity path without any parameters.
     */
    public static void getActivity( AsyncHttpResponseHandler handler) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/activity/getActivity.do", handler);
    }

    /**
     * Differs from requestHomeAdv: it hits the plate product path and sends ppaplateid under the
     * key type.
     */
    public static void getHomeAdv(int ppaplateid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("type", ppaplateid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/platePro/getplatePro.do", params, handler);
    }

    /**
     * Posts an empty parameter set to fetch the left-hand category list.
     */
    public static void getTypeLeftMenu(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/homeclass/getLeftClassification.do", params, handler);
    }

    /**
     * Loads the child categories or goods for the parent category chosen in the left menu.
     */
    public static void getTypeRightGoodsList(int clffatherid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("clffatherid", clffatherid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/homeclass/getRightClassificationson.do", params, handler);
    }

    /**
     * Filtered, sorted product listing: class ids and brand ids go as strings, sortWays goes under
     * the key sortWords, and updown carries the sort direction.
     */
    public static void getGoodsSrot(String calssid, String ids, int pagecount, int sortWays, int updown, String minPrice, String maxPrice,
                                    AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("classids", calssid);
        params.put("pagecount", pagecount);
        params.put("sortWords", sortWays);
        params.put("updown", updown);
        // brandids takes the ids argument, while calssid is sent under the plural key classids.
        params.put("brandids", ids);
        // Price bounds are sent as strings exactly as given, so an empty bound is passed on as an
        // empty value rather than dropped.
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getProductbyChoose.do", params, handler);
    }

    /**
     * Fetches products similar to proid.
     */
    public static void getSameTypeGoods(int proid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/similarProduct/getSimilarProduct.do", params, handler);
    }

    /**
     * Fetches comment totals for a product, typically alongside getGoodsComment.
     */
    public static void getCommentCount(int proid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/comment/getCommentCount.do", params, handler);
    }

    /**
     * One of two detail queries for a product; this one loads the product record by proid.
     */
    public static void getGoodsDetail1(int proid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getUserProductByPid.do", params, handler);
    }

    /**
     * Second detail query for the same proid, served by a different path from getGoodsDetail1.
     */
    public static void getGoodsDetail2(int proid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getProCheepCommProPid.do", params, handler);
    }

    /**
     * Returns the RequestHandle so a caller can cancel a paged comment load that is no longer
     * needed, for example when the user switches filters.
     */
    public static RequestHandle getGoodsComment(int proid, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);
        params.put("pagecount", pagecount);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        // Same path as getCommentByLevel; this variant simply omits the level parameter.
        return client.post(Constant.SERVER_ADDRESS + "/comment/getProComment.do", params, handler);
    }

    /**
     * Pages through order comments shown for a product, scoped to the stored user.
     */
    public static void getShowOrder(String uId, int proid, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/comment/getshowProOrderComment.do", params, handler);
    }

    /**
     * Adds a like to a comment for the stored user; the uId argument is not sent.
     */
    public static void ZanComment(int commentid, String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("commentid", commentid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/addCommentPraise.do", params, handler);
    }

    /**
     * Like getGoodsComment but adds the level under the key cocommentlevel, also returning a
     * handle so a stale page can be cancelled.
     */
    public static RequestHandle getCommentByLevel(int proid, int pagecount, int comlevel, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proid", proid);
        params.put("pagecount", pagecount);
        params.put("cocommentlevel", comlevel);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        return client.post(Constant.SERVER_ADDRESS + "/comment/getProComment.do", params, handler);
    }

    /**
     * Fetches the brands offered as filters for a category, feeding the brand ids later passed to
     * getGoodsSrot.
     */
    public static void getGoodsFilterBrands(int classid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("classid", classid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/brand/getBrandbyClass.do", params, handler);
    }

    /**
     * Sorted listing by id string, posted to the homeclass path rather than the product path used
     * by getGoodsSrot.
     */
    public static void getGoodsSortByIds(String ids, int pagecount, int sortWays, int updown, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("ids", ids);
        params.put("pagecount", pagecount);
        params.put("sortWords", sortWays);
        params.put("updown", updown);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/homeclass/getProductbyChoose.do", params, handler);
    }

    /**
     * Fetches the selectable attribute groups of a product; the key is proId with a capital I,
     * unlike proid elsewhere.
     */
    public static void getGoodsPropertyTypes(int proid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("proId", proid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/proproattr/getProproattr.do", params, handler);
    }

    /**
     * Resolves the concrete product variant for the chosen attribute ids.
     */
    public static void getGoodsByPropertyIds(int proid, String pataids, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty covers both null and empty, so pataId is left out entirely before any
        // attribute has been picked.
        if (!TextUtils.isEmpty(pataids)) {
            params.put("pataId", pataids);
        }

        params.put("proId", proid);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/proInfo/getCheckProInfo.do", params, handler);
    }

    /**
     * Adds a product variant to the cart; type 1 tells the shared cart path to treat this as an
     * add.
     */
    public static void addToShaoppingCar(String uId, int pid, String proattr, int procount, String prono, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("proid", pid);
        params.put("proattr", proattr);
        params.put("procount", procount);
        params.put("prono", prono);
        params.put("type", 1);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/cart/addMyCart.do", params, handler);
    }

    /**
     * Posts to the same path as addToShaoppingCar but always sends type 2, whatever the type
     * argument holds, so the server sees it as a count update rather than an add.
     */
    public static void updateCarGoodsCount(String uId, int pid, String proattr, int procount, String prono,int type, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("proid", pid);
        params.put("proattr", proattr);
        params.put("procount", procount);
        params.put("prono", prono);
        params.put("type", 2);
        Log.wtf("add","uId:" + uId + "\nproid:" + pid+ "\nproattr:" + proattr+ "\nprocount:"+procount+"\nprono:"+prono+"\ntype:"+type);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/cart/addMyCart.do", params, handler);
    }

    /**
     * Skips the request when no userId is stored, leaving the handler uncalled, same as
     * getShoppingCarCount.
     */
    public static void queryShoppingCarGoods(String uId, AsyncHttpResponseHandler handler) {
        if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/cart/getMyCart.do", params, handler);
        }
    }

    /**
     * Fetches the cart badge count; signed-out devices send nothing and get no callback.
     */
    public static void getShoppingCarCount(String uId, AsyncHttpResponseHandler handler) {
        if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/cart/showcartcount.do", params, handler);
        }
    }

    /**
     * The guard reads the stored userId, but the value sent is the uId argument, so the argument
     * must match the stored user when one is stored.
     */
    public static void getGoodsDetailInfo(String uId, int pid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
       if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
           params.put("uId", uId);
       }
        params.put("proId", pid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getProducInfo.do", params, handler);
    }

    /**
     * Removes a cart line identified by cpid together with product, number and attribute values;
     * from is passed through to the server unchanged.
     */
    public static void remvoeShoppingCarGoods(String uId, int cpid, int pid, String prono, String proAttr,int from, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cpid", cpid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("proid", pid);
        params.put("prono", prono);
        params.put("from", from);
        // For an empty string both branches send an empty proattr; any other value, null included,
        // takes the second branch and is sent as given.
        if(TextUtils.isEmpty(proAttr)&&"".equals(proAttr)){
            params.put("proattr","");
        }else{
            params.put("proattr", proAttr);
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/cart/delMyCart.do", params, handler);
    }

    /**
     * Fetches coupons usable for an order; calssIds is sent under the key clfId.
     */
    public static void queryDiscountTickets(String uId, String calssIds, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("clfId", calssIds);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getUserOrderCoupon.do", params, handler);

    }

    /**
     * Builds a parameter set but posts without it, so the coin rule request carries no form
     * fields.
     */
    public static void getCoinRule(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getCoinrule.do", handler);
    }

    /**
     * Prices a prospective order server-side from the cart description, coin amount and rule,
     * coupon id and message; no user id is sent with this request.
     */
    public static void calculateOrderPrice(int addressId, String cartinfo, int coincount, String coinrule,
                                           String leavemessage, String cheeppriceid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("receiveaddid", addressId);
        params.put("cartinfo", cartinfo);
        params.put("coincount", coincount);
        params.put("coinrule", coinrule);
        params.put("leavemessage", leavemessage);
        params.put("cheeppriceid", cheeppriceid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getCartPrice.do", params, handler);
    }

    /**
     * Creates the order; wallet is an integer flag or amount and couponid a string, both passed
     * straight through.
     */
    public static void sumitOrder(String uId, String receiver, String cartids, String address, String phone, String leavemessge,
                                  int mailtype, String couponid, int wallet, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("mailtype", mailtype);
        params.put("couponid", couponid);
        params.put("cartids", cartids);
        params.put("name", receiver);
        params.put("phoneno", phone);
        params.put("address", address);
        params.put("wallet", wallet);
        params.put("leavemessage", leavemessge);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/buildOrder.do", params, handler);

        // Runs right after post returns, before any response, because post only queues the
        // request; the logged uId is the argument, which may differ from the stored value actually
        // sent.
        Log.wtf(TAG, "uId: " + uId + "\nphoneno: " + phone + "\nmailtyp: " + mailtype + "\ncouponid: " + couponid + "\nwallet: " + wallet
                + "\naddress: " + address + "\ncartids: " + cartids + "\nname: " + receiver + "\nleavemessage: " + leavemessge + "\n");
    }

    /**
     * Pages through the stored user's orders filtered by the orderstatus value.
     */
    public static void queryMyOrder(String uId, int pagecount, int status, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pagecount);
        params.put("orderstatus", status);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getUserOrder.do", params, handler);
    }

    /**
     * Posts a product review with optional photos as multipart parts; files must be non-null
     * because its size is read directly.
     */
    public static void addComment(String uId, int proid, String prono,String proattr,String proattrid,String orderNo,String commentmessage,
                                  ArrayList<File> files, int commentlevel,int islast,int opid, int orderId ,AsyncHttpResponseHandler handler) {


        RequestParams params = new RequestParams();

        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        Log.wtf("uId",XiaoWanApp.pf.getString("userId", ""));
        params.put("proid", proid);
        Log.wtf("proid",""+proid);
        params.put("orderNo", orderNo);
        Log.wtf("orderNo",""+orderNo);
        params.put("commentmessage", commentmessage);
        Log.wtf("commentmessage",""+commentmessage);
        params.put("proattr", proattr);
        Log.wtf("proattr",""+proattr);
        params.put("prono", prono);
        Log.wtf("prono",""+prono);
        params.put("proattrid", proattrid);
        Log.wtf("proattrid",""+proattrid);
        // Photo parts are numbered from 1, so three photos go out as file1, file2 and file3.
        if(files.size()>0) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    params.put("file" + (i + 1), files.get(i));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        params.put("commentlevel",  commentlevel);
        Log.wtf("commentlevel",""+ commentlevel);
        params.put("opid", opid);
        Log.wtf("opid", "" + opid);
        params.put("orderId",orderId);
        Log.wtf("orderId",""+orderId);

        // The ternary keeps this log from throwing on an empty list by printing nothing for file1.
        Log.wtf("addComment","uId" + uId + "\n proid " + proid + "\norderNo" + orderNo
                + " \n commentmessage" + commentmessage + "\n commentlevel" +  commentlevel+"\n opid: " + opid+"\norderId"+orderId +
                "\nfile1"+(files.isEmpty() ? "" : String.valueOf(files.get(0))) +"\nproattr"+ proattr+"\nprono" + prono+
                "\nproattrid"+proattrid
                );

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/comment/uploadUserComment.do", params, handler);


    }

    /**
     * Cancels an order by its number only; no user id is sent.
     */
    public static void cancalOrder(String orderno,
                                   AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderno", orderno);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/cancelOrder.do", params, handler);
    }

    /**
     * Moves an order to a new orderstatus for the stored user.
     */
    public static void updateOrderStatus(String uId, String orderno, int status, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("orderno", orderno);
        params.put("orderstatus", status);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/updateOrderstatus.do", params, handler);
    }

    /**
     * Submits a refund or return request with evidence photos to the shared back-request path,
     * also used by submitApplyChange.
     */
    public static void submitApplyReturnInfo(int opid,String ororderno,String uId,int opbtype,int opbreason,
                                             double opbprice, double totalprice, double realprice,String opbreasondetail,ArrayList<File> backfiles,
                                               AsyncHttpResponseHandler handler) {
        // The try covers the whole method, so a missing photo aborts before post and the handler
        // is never called.
        try {
            RequestParams params = new RequestParams();
            params.put("opid", opid);
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            params.put("ororderno", ororderno);
            params.put("opbtype", opbtype);
            params.put("opbreason", opbreason);
            params.put("opbprice", opbprice);
            params.put("totalprice", totalprice );
            params.put("realprice",realprice );
            params.put("opbreasondetail",opbreasondetail );
            for (int i = 0; i < backfiles.size(); i++){
                // Return photos are numbered from 0, so two photos go out as file0 and file1,
                // unlike addComment's numbering from 1.
                params.put("file"+i, backfiles.get(i));
            }

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/order/proOrderBackRequest.do", params, handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchange variant of submitApplyReturnInfo on the same path, adding the new attribute,
     * attribute value and count; procount is sent as a string here.
     */
    public static void submitApplyChange(int opid,String ororderno,String uId,int opbtype,
                                            int opbreason,double opbprice, double totalprice, String proattr,String proattrval, String procount,
                                         double realprice,String opbreasondetail,
                                        ArrayList<File> backfiles,
                                        AsyncHttpResponseHandler handler) {
        try {
            RequestParams params = new RequestParams();
            params.put("opid", opid);
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            params.put("ororderno", ororderno);
            params.put("opbtype", opbtype);
            params.put("opbreason", opbreason);
            params.put("opbprice", opbprice);
            params.put("totalprice", totalprice );
            params.put("realprice",realprice );
            params.put("proattr",proattr );
            params.put("proattrval",proattrval );
            params.put("procount",procount );
            params.put("opbreasondetail",opbreasondetail );
            for (int i = 0; i < backfiles.size(); i++){
                params.put("file"+i, backfiles.get(i));
            }

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/order/proOrderBackRequest.do", params, handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the status of a return line identified by opid for the stored user.
     */
    public static void updateReturnState(String uId,int opid, int status, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("opid", opid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("orderstatus", status);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/updateBackOrderstatus.do", params, handler);
        // Logged after post has only queued the request, under the submitApplyReturnInfo tag.
        GDebug.e("submitApplyReturnInfo","opid: "+opid);

    }

    /**
     * Pages through the stored user's return records; queryReturnGoods posts the same fields to
     * the same path.
     */
    public static void getUserProback(String uId, int pageCount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pageCount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getUserProback.do", params, handler);
    }

    /**
     * Signed-out devices send nothing and get no callback; getDiscountTicketOfType uses the same
     * path without this guard.
     */
    public static void queryHomeDiscountTickets(String uId, AsyncHttpResponseHandler handler) {
        if(!XiaoWanApp.pf.getString("userId", "").equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            RequestParams params = new RequestParams();
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            client.post(Constant.SERVER_ADDRESS + "/homeclass/getClasCoupon.do", params, handler);
        }

    }

    /**
     * Claims the coupon identified by couponId for the stored user.
     */
    public static void receiveDiscountTicket(String userId, int couponId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("couponId", couponId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/userCoupon/addCoupon.do", params, handler);
    }

    /**
     * Sends both videoid and proid in one request, so the caller sets whichever one it means and
     * the server decides which kind is collected.
     */
    public static void collectVideoOrGoods(String uId, int pid, int vId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("videoid", vId);
        params.put("proid", pid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/addusercollection.do", params, hander);
    }

    /**
     * Lists the stored user's own coupons.
     */
    public static void queryMyDiscountTicket(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/userCoupon/getMyCoupon.do", params, handler);
    }

    /**
     * Pages through the stored user's browsing history.
     */
    public static void queryMyTrace(String uId, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getUserHistory.do", params, handler);
    }

    /**
     * Clears the stored user's browsing history in one request.
     */
    public static void clearMyTrace(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/deleteHistoryByUserId.do", params, handler);
    }

    /**
     * Sends a discount code under the key cheepno to the app download path.
     */
    public static void intentToDiscountCode(String code, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cheepno", code);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/app/downLoadApp.do", params, handler);
    }

    /**
     * Checks a discount code under the same cheepno key but against the seller check path.
     */
    public static void checkDiscountCodeAvailable(final String code, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cheepno", code);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/checkSeller.do", params, handler);
    }

    /**
     * Asks whether the stored user may become a seller; the user id comes from the stored
     * preference.
     */
    public static void queryWetherCanbeAgent(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/checkIsSeller.do", params, handler);

    }

    /**
     * Looks up the seller above the stored user.
     */
    public static void queryInvitor(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/searcheUserFatherSeller.do", params, handler);

    }

    /**
     * Seller application; argument names differ from the keys, so username goes as userphoneno,
     * wexinNumber as wechatno and zhifubaoNumber as truename.
     */
    public static void submiApplyInfo(String uId, String username, String wexinNumber, String zhifubaoNumber, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("userphoneno", username);
        params.put("wechatno", wexinNumber);
        params.put("truename", zhifubaoNumber);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/addUserBecomeSeller.do", params, handler);

    }

    /**
     * Sends the uId argument rather than the stored id; current is accepted but not sent.
     */
    public static void getHomeEditGoods(String uId, int current, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/recommend/getRecommendPro.do", params, handler);
    }

    /**
     * Saves the recommended product ids, given as one string, for the stored user.
     */
    public static void commitRecommendGoods(String uId, String proId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("proId", proId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/recommend/editRecommend.do", params, handler);
    }

    /**
     * Pages through the products placed at a location identified by lbwid.
     */
    public static void getGoodsStocksByLocationId(int pagecount, int lbwid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("lbwid", lbwid);
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/getlocationPro.do", params, handler);
    }

    /**
     * Places the products in the proids string at location lbwid for the stored user; the userid
     * argument is not sent.
     */
    public static void addGoodsToLoaction(int lbwid, String proids, String userid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("lbwid", lbwid);
        params.put("proids", proids);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/sellerinsertPro.do", params, handler);
    }

    /**
     * Keyword search with paging; keywords is sent unchanged.
     */
    public static void reuquestSearchByKeyWords(String keywords, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("keywords", keywords);
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/advSearchhome.do", params, handler);
    }

    /**
     * Posts an empty parameter set to fetch the hot search words.
     */
    public static void getHotWords(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/home/getHotKeywords.do", params, handler);
    }

    /**
     * Pages through home subjects; page is sent under the key pagecount.
     */
    public static void requestHomeGoods(int page, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pagecount", page);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/subject/getSubjectInfo.do", params, handler);
    }

    /**
     * Same path and fields as getUserProback.
     */
    public static void queryReturnGoods(String uId, int pagecount, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getUserProback.do", params, handler);
    }

    /**
     * The uId argument must not be null because equals is called on it; an empty id omits uId so
     * the server answers for an anonymous user.
     */
    public static void wetherGoodsWasCollected(String uId, int pid, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        if(!uId.equals("")) {
            params.put("uId", uId);
        }
        params.put("proid", pid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/userIscollection.do", params, hander);
    }

    /**
     * Removes one product from the stored user's collection.
     */
    public static void cancelCollecteGoods(String uId, int pid, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("proid", pid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/userDeletecollection.do", params, hander);
    }


    /**
     * Batch form of cancelCollecteGoods: proids carries several ids in one string and the request
     * goes to the plural path.
     */
    public static void cancelCollectGoodsByPatchy(String uId, String proids, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        String uid= XiaoWanApp.pf.getString("userId", "");
        params.put("uId", uid);
        params.put("proids", proids);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/userDeletecollections.do", params, hander);
    }

    /**
     * Pages through the stored user's collected products.
     */
    public static void getCollectionGoods(String uId, int pagecount, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/product/getUsercollectionpro.do", params, hander);
    }

    /**
     * Fetches the recommendations shown when the cart is empty.
     */
    public static void getEmptyShoppingCarRecommended(String uId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/cart/getCartProRecommend.do", params, hander);
    }

    /**
     * Same path as queryHomeDiscountTickets but sends clfId as well and posts even when no userId
     * is stored.
     */
    public static void getDiscountTicketOfType(String uId, String clfId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("clfId", clfId);
        GDebug.e(TAG, "clfId: " + clfId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/homeclass/getClasCoupon.do", params, hander);
    }

    /**
     * Pages through chapters of the subject identified by suid.
     */
    public static void querySubjectDetail(int suid, int pagecount, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("suid", suid);
        params.put("pagecount", pagecount);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/subject/getSubjectChapterInfobysuid.do", params, hander);
    }

    /**
     * Adds a like to a subject for the stored user.
     */
    public static void zanSubject(int suid, String uId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("suid", suid);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/subject/addCommentPraise.do", params, hander);
    }

    /**
     * Reports a share by the stored user so the server can add coins.
     */
    public static void shareWanbiReward(String uId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/userShareAddCoin.do", params, hander);
    }

    /**
     * Posts with no parameters to fetch the about content.
     */
    public static void getAboutUs(AsyncHttpResponseHandler hander) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/about/getAbout.do", hander);
    }

    /**
     * Sends feedback; the code argument is not sent, and the question text goes under content.
     */
    public static void submitFeekback(String code, int type, String ques, String qqnum, String email, String phoneno, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("type", type);
        params.put("qq", qqnum);
        params.put("content", ques);
        params.put("email", email);
        params.put("phone", phoneno);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/feedback/insertFeedback.do", params, hander);
    }

    /**
     * Pages through video categories, also sending the stored user id.
     */
    public static void getVedioTypeList(int pagecount, String userid, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("pagecount", pagecount);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/videoClassify/getVideoClassifyList.do", params, hander);
    }

    /**
     * Pages through videos of one category; typeId goes under the key classify.
     */
    public static void getVideosByType(String uId, int currentPage, int typeId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("pagecount", currentPage);
        params.put("classify", typeId);
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/video/getVideoList.do", params, hander);
        // Logged after post has only queued the request.
        GDebug.e(TAG, "pagecount: " + currentPage + "\nclassify: " + typeId);

    }

    /**
     * Pages through comments of the video identified by vId.
     */
    public static void getComments(int currentPage, int vId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("videoid", vId);
        params.put("pagecount", currentPage);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/videoComment/getVideoList.do", params, hander);
    }

    /**
     * Saves a video comment; the user id key here is userid, and it is the argument, not the
     * stored value.
     */
    public static void submitVideoComment(int vId, String userid, String commentext, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("videoid", vId);
        params.put("userid", userid);
        params.put("commentext", commentext);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/videoComment/saveVideo.do", params, hander);
    }

    /**
     * Guards on the uId argument, which must not be null, but sends the stored userId; vId is a
     * string here, unlike the int vId elsewhere.
     */
    public static void cancelCollectVideo(String uId, String vId, AsyncHttpResponseHandler handler) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            params.put("vid", vId);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/video/delUserCollectionVideo.do", params, handler);
        }
    }


    /**
     * Guards on the uId argument and sends that same argument; an empty id means no request and no
     * callback.
     */
    public static void getCollectedVideos(String uId, int pagecount, AsyncHttpResponseHandler handler) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", uId);
            params.put("pagecount", pagecount);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/video/getUserCollectionVideo.do", params, handler);
        }
    }

    /**
     * Fetches distribution figures for the stored user.
     */
    public static void getCofferData(String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/distribution/getDistribution.do", params, handler);
    }

    /**
     * Pages through the stored user's coin history.
     */
    public static void getWanBiDetail(int currentPage, String uId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", currentPage);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/coinDetail/getCoinDetail.do", params, handler);
    }



    /**
     * Fetches coin rules for the type given in proxyType.
     */
    public static void getWaniBiRules(int proxyType, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("type",proxyType);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/config/getCoinRule.do", params, handler);
    }
    /**
     * Despite the similar name to getWaniBiRules, this posts an empty parameter set to the seller
     * application rule path.
     */
    public static void getWanBiRules(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/config/getApplySellerRule.do", params, handler);
    }

    /**
     * Increments the play count of a video; the key is vId with a capital I.
     */
    public static void addVideoPlayCount(int vId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("vId", vId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/video/addVideoPlayCount.do", params, handler);
    }

    /**
     * Posts with no parameters to fetch the home button images.
     */
    public static void getHomeBtnIcon(AsyncHttpResponseHandler handler) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/btnImg/getBtnImgList.do", handler);
    }

    /**
     * Pages through system notices; the page goes under currentPage rather than pagecount.
     */
    public static void getMessageFromjson(int currentPage, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("currentPage",currentPage);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/sysNotify/getSysNotify.do", params, hander);
    }
    /**
     * Guards on the uid argument, which must not be null, but sends the stored userId.
     */
    public static void geCommentFromjson(String uid, AsyncHttpResponseHandler hander) {
        if(!uid.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", XiaoWanApp.pf.getString("userId", ""));
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/comment/getReplyContent.do", params, hander);
        }
    }
    /**
     * Same path as queryDrawRecord; its second argument is sent under the key pagecount just as
     * queryDrawRecord's page is.
     */
    public static void getWithdrawals(String uId,int status,AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", status);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/withdrawals/getWithdrawals.do", params, hander);
    }




    /**
     * Guards on and sends the uId argument; type goes under the key status.
     */
    public static void getCoffersDetail(String uId, int type,AsyncHttpResponseHandler hander) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", uId);
            params.put("status", type);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/distributionStatistics/getDistributionStatisticsList.do", params,
                    hander);
        }
    }



    /**
     * Lists the stored user's bound cards; the userid argument is not sent.
     */
    public static void getBindedBankCard(String userid, AsyncHttpResponseHandler hander) {

        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/bankCard/getBankCard.do", params, hander);

    }

    /**
     * Posts an empty parameter set to fetch the bank account choices offered when binding a card.
     */
    public static void getBanks( AsyncHttpResponseHandler hander) {



        RequestParams params = new RequestParams();
      AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/bankCard/getBankAccount.do", params, hander);
    }

    /**
     * Guards on and sends the uId argument, adding the chosen bank account id and name to the
     * holder name and card number.
     */
    public static void bindBackCard(String uId, int type, String realName, String backCode, int aliayId, String aliayName,AsyncHttpResponseHandler hander) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", uId);
            params.put("type", type);
            params.put("userName", realName);
            params.put("cardNo", backCode);
            params.put("bankAccountid",aliayId);
            params.put("bankAccountname",aliayName);

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/bankCard/addBankCard.do", params, hander);
        }
        
    }

    /**
     * Same path as bindBackCard but without the bank account fields, for accounts that need only a
     * holder name and number.
     */
    public static void bindAccount(String uId, int type, String realName, String backCode, AsyncHttpResponseHandler hander) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", uId);
            params.put("type", type);
            params.put("userName", realName);
            params.put("cardNo", backCode);

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/bankCard/addBankCard.do", params, hander);
        }
    }

    /**
     * Unbinds by the string id for the stored user, with no guard, on a different path from
     * delBackCard.
     */
    public static void unbindBackCard(String uId, int type, String id, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("type", type);
        params.put("id", id);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/bankCard/removeBinding.do", params, hander);
    }

    /**
     * Deletes by the int id, guarding on and sending the uId argument.
     */
    public static void delBackCard(String uId, int type, int id, AsyncHttpResponseHandler hander) {
        if(!uId.equals("")) {
            RequestParams params = new RequestParams();
            params.put("uId", uId);
            params.put("type", type);
            params.put("id", id);

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(new MyTool().requestTime);
            client.post(Constant.SERVER_ADDRESS + "/bankCard/delBankCard.do", params, hander);
        }
    }

    /**
     * Pages through the stored user's withdrawal records.
     */
    public static void queryDrawRecord(String userid, int currentPage, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("pagecount", currentPage);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/withdrawals/getWithdrawals.do", params, hander);
    }

    /**
     * Requests a withdrawal; id goes under type, type_code under cardNo, and the amount string
     * under money.
     */
    public static void applyDraw(String userid, int id, String type_code, String drawCoffer, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", XiaoWanApp.pf.getString("userId", ""));
        params.put("type", id);
        params.put("cardNo", type_code);
        params.put("money", drawCoffer);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/withdrawals/addWithdrawals.do", params, hander);
    }

    /**
     * Fetches courier companies filtered by the isEnabled value.
     */
    public static void getLogistics(int status, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("isEnabled", status);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/express/selectList.do", params, hander);
    }

    /**
     * Records the return shipment for the return line identified by opid.
     */
    public static void updateReturnLogistics(int opid, String name, String code, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("opid", opid);
        params.put("backno", name);
        params.put("backname", code);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/orderbackinfo.do", params, hander);
    }

    /**
     * Asks the server for the refund amount of one return line; the printout goes to standard
     * output, not the Android log.
     */
    public static void getReturnMoney(String ororderno, int opid, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("ororderno", ororderno);
        params.put("opid", opid);

        System.out.println("ororderno=" + ororderno + "&opid=" + opid);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/getProBackPrice.do", params, hander);
    }

    /**
     * Queries shipment tracking; type is passed through unchanged.
     */
    public static void getLogisticsInfo(String code, String name, int type, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("orexpid", code);
        params.put("orexpno", name);
        params.put("type", type);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/express/search.do", params, hander);
    }

    /**
     * Deletes an order by its number; no user id is sent.
     */
    public static void deleteCompleteOrder(String orderno, AsyncHttpResponseHandler hander) {

        RequestParams params = new RequestParams();
        params.put("orderno", orderno);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/order/deleteOrder.do", params, hander);
    }

    /**
     * Requests payment data for the order numbered ordernum from the payment path.
     */
    public static void getPrepay(String ordernum, AsyncHttpResponseHandler hander) {

        RequestParams params = new RequestParams();
        params.put("orderno", ordernum);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/wxpay/wxpay.do", params, hander);
    }

    /**
     * Logs out the userId passed in; the stored preference is not read here.
     */
    public static void logout(String userId, AsyncHttpResponseHandler hander) {
        RequestParams params = new RequestParams();
        params.put("uId", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(new MyTool().requestTime);
        client.post(Constant.SERVER_ADDRESS + "/users/logout.do", params, hander);
    }
}
