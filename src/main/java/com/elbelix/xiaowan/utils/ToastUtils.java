/*
 * Turns numeric result codes into short Chinese toast messages and shows them centred on screen or
 * at the default position. The instance methods share one Toast field, so messages from show and
 * noticeErrorCode replace the text of the same toast rather than stacking up, and hideToast
 * cancels it. The static showerror handles map-service codes and builds a fresh toast on each
 * call. noticeErrorCode2 ignores the field and drives the app-wide toast held by XiaoWanApp.
 */
package com.elbelix.xiaowan.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.elbelix.xiaowan.XiaoWanApp;
import com.amap.api.services.core.AMapException;

public class ToastUtils {

	/**
	 * Created lazily by the first show or matched noticeErrorCode call and kept for the life of
	 * this object; later calls only change its text, so the Context passed on later calls is not
	 * used.
	 */
	private Toast toast;

	/**
	 * Reuses the existing toast if there is one, so a second call while the first message is still
	 * visible swaps the text in place instead of queuing another toast.
	 */
	public void show(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		// Gravity is set on every call, not only at creation, so the toast is centred whichever
		// branch produced it.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void hideToast() {
		// Cancelling leaves the field set, so the next show or noticeErrorCode call calls setText
		// on this same instance instead of creating a new one.
		if (toast != null) {
			toast.cancel();
		}
	}

	public void noticeErrorCode(Context context, int code) {
		// A null context returns before any toast is touched, even if one already exists.
		if (context == null)
			return;
		switch (code) {
		// An unknown code changes nothing here; the show step below then re-displays whatever text
		// the toast last held. For example, code 999 after an earlier 701 shows the
		// bank-card-length message again.
		default:
			break;
		case 701:
			if (toast == null) {
				toast = Toast.makeText(context, "银行卡位数不对",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("银行卡位数不对");
			}
			break;
		case 702:
			if (toast == null) {
				toast = Toast.makeText(context, "银行卡错误",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("银行卡错误");
			}
			break;
		case 703:
			if (toast == null) {
				toast = Toast.makeText(context, "该银行卡/账号已被绑定",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("该银行卡/账号已被绑定");
			}
			break;
		case 11111:
			if (toast == null) {
				toast = Toast.makeText(context, "Json解析出错",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("Json解析出错");
			}
			break;
		case 101:
			if (toast == null) {
				toast = Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT);
			} else {
				toast.setText("参数错误");
			}
			break;
		case 105:
			if (toast == null) {
				toast = Toast.makeText(context, "请重新获取验证码",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("请重新获取验证码");
			}
			break;
		case 113:
			if (toast == null) {
				toast = Toast.makeText(context, "手机号码已被使用",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("手机号码已被使用");
			}
			break;
		case 104:
			if (toast == null) {
				toast = Toast.makeText(context, "手机号码已注册",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("手机号码已注册");
			}
			break;
		case 107:
			if (toast == null) {
				toast = Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT);
			} else {
				toast.setText("验证码错误");
			}
			break;
		case 200:
			if (toast == null) {
				toast = Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT);
			} else {
				toast.setText("服务器异常");
			}
			break;
		case 201:
			if (toast == null) {
				toast = Toast.makeText(context, "不能重复点赞", Toast.LENGTH_SHORT);
			} else {
				toast.setText("不能重复点赞");
			}
			break;

		// Codes 201 and 202 share the 2xx range with 200 but are business messages, not server
		// errors, so each keeps its own case.
		case 202:
			if (toast == null) {
				toast = Toast.makeText(context, "您已经领取过该优惠券", Toast.LENGTH_SHORT);
			} else {
				toast.setText("您已经领取过该优惠券");
			}
			break;

		case 302:
			if (toast == null) {
				toast = Toast.makeText(context, "商品库存不足",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("商品库存不足");
			}
			break;
		case 500:
			if (toast == null) {
				toast = Toast.makeText(context, "请检查网络连接状况！",
						Toast.LENGTH_SHORT);
			} else {
				toast.setText("请检查网络连接状况");
			}
			break;
		case 102:
			if (toast == null) {
				toast = Toast.makeText(context, "用户未注册", Toast.LENGTH_SHORT);
			} else {
				toast.setText("用户未注册");
			}
			break;
		case 109:
			if (toast == null) {
				toast = Toast.makeText(context, "账号不存在", Toast.LENGTH_SHORT);
			} else {
				toast.setText("账号不存在");
			}
			break;
		case 132:
			if (toast == null) {
				toast = Toast.makeText(context, "验证码过期", Toast.LENGTH_SHORT);
			} else {
				toast.setText("验证码过期");
			}
			break;
		case 123:
			if (toast == null) {
				toast = Toast.makeText(context, "原始密码不正确", Toast.LENGTH_SHORT);
			} else {
				toast.setText("原始密码不正确");
			}
			break;
		case 131:
			if (toast == null) {
				// Codes 107 and 131 both produce the same verification-code-wrong text.
				toast = Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT);
			} else {
				toast.setText("验证码错误");
			}
			break;
		case 106:
			if (toast == null) {
				toast = Toast.makeText(context, "验证超时", Toast.LENGTH_SHORT);
			} else {
				toast.setText("验证超时");
			}
			break;
		case 108:
			if (toast == null) {
				toast = Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT);
			} else {
				toast.setText("密码错误");
			}
			break;
		case 110:
			if (toast == null) {
				toast = Toast.makeText(context, "账号已登录", Toast.LENGTH_SHORT);
			} else {
				toast.setText("账号已登录");
			}
			break;
		case 111:
			if (toast == null) {
				toast = Toast.makeText(context, "同分类只能使用一张优惠券", Toast.LENGTH_SHORT);
			} else {
				toast.setText("同分类只能使用一张优惠券");
			}
			break;
		case 112:
			if (toast == null) {
				toast = Toast.makeText(context, "万币使用数量低于万币最低使用数量", Toast.LENGTH_SHORT);
			} else {
				toast.setText("万币使用数量低于万币最低使用数量");
			}
			break;
		case 114:
			if (toast == null) {
				toast = Toast.makeText(context, "手机号码不存在", Toast.LENGTH_SHORT);
			} else {
				toast.setText("手机号码不存在");
			}
			break;
		case 125:
			if (toast == null) {
				toast = Toast.makeText(context, "手机格式不正确", Toast.LENGTH_SHORT);
			} else {
				toast.setText("手机格式不正确");
			}
			break;
		}
		// The toast is still null only when no case matched and no earlier call ever created it;
		// in that case nothing is shown.
		if (toast != null) {
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	/**
	 * 显示错误码对应的错误信息
	 * 
	 * @param rCode
	 *            结果码
	 */
	public static void showerror(Context context, final int rCode) {

		// The static method cannot reach the instance field, so each call makes and shows a new
		// long-duration toast.
		try {
			// 已知错误码抛出带说明的异常，由下方统一弹出提示
			switch (rCode) {
			case 1001:
				throw new AMapException("用户签名未通过");
			case 1002:
				throw new AMapException("用户key不正确或过期");
			case 1003:
				throw new AMapException("请求服务不存在");
			case 1004:
				throw new AMapException("访问已超出日访问量");
			case 1005:
				throw new AMapException("用户访问过于频繁");
			case 1006:
				throw new AMapException("用户IP无效");
			case 1007:
				throw new AMapException("用户域名无效");
			case 1008:
				throw new AMapException("用户MD5安全码未通过");
			case 1009:
				throw new AMapException("请求key与绑定平台不符");
			case 1010:
				throw new AMapException("IP访问超限");
			case 1011:
				throw new AMapException("服务不支持https请求");
			case 1012:
				throw new AMapException("权限不足，服务请求被拒绝");
			case 1013:
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			case 1100:
				throw new AMapException("请求服务响应错误");
			case 1101:
				throw new AMapException("引擎返回数据异常");
			case 1102:
				throw new AMapException("服务端请求链接超时");
			case 1103:
				throw new AMapException("读取服务结果超时");
			case 1200:
				throw new AMapException("请求参数非法");
			case 1201:
				throw new AMapException("缺少必填参数");
			case 1202:
				throw new AMapException("请求协议非法");
			case 1203:
				throw new AMapException("其他未知错误");
			case 1800:
				throw new AMapException("没有对应的错误");
			case 1801:
				throw new AMapException("协议解析错误 - ProtocolException");
			case 1802:
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case 1803:
				throw new AMapException("url异常 - MalformedURLException");
			case 1804:
				throw new AMapException("未知主机 - UnKnowHostException");
			case 1806:
				throw new AMapException("http或socket连接失败 - ConnectionException");
			case 1900:
				throw new AMapException("未知错误");
			case 1901:
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case 1902:
				throw new AMapException("IO 操作异常 - IOException");
			case 1903:
				throw new AMapException("空指针异常 - NullPointException");
			case 2000:
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				throw new AMapException("ID不存在");
			case 2002:
				throw new AMapException("服务器维护中");
			case 2003:
				throw new AMapException("key对应的tableID不存在");
			case 2100:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case 2101:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			case 2200:
				throw new AMapException("已开启自动上传");
			case 2201:
				throw new AMapException("USERID非法");
			case 2202:
				throw new AMapException("NearbyInfo对象为空");
			case 2203:
				throw new AMapException("两次单次上传的间隔低于7秒");
			case 2204:
				throw new AMapException("Point为空，或与前次上传的相同");
			case 3000:
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			case 3001:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case 3002:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case 3003:
				throw new AMapException("起点终点距离过长");
			case 4000:
				throw new AMapException("短串分享认证失败");
			case 4001:
				throw new AMapException("短串请求失败");
			default:
				// This branch throws nothing, so it shows a toast directly and the catch block
				// does not run. For example, rCode 1805 has no case and shows "查询失败：1805".
				Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG).show();
				break;
			}
		} catch (Exception e) {
			// The catch takes any Exception, so an exception raised by the toast call in the
			// default branch would also end up here and be shown through its message.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Works on the shared XiaoWanApp.mToast, so the text it sets is visible to any other code
	 * using that toast. The context argument is not read. Several codes map to different texts
	 * than in noticeErrorCode (111 and 112, for example), so callers get different wording
	 * depending on which method they call.
	 */
	public void noticeErrorCode2(Context context, int code) {

		// Cancels the current display first so that the show call at the end pops the toast up
		// again with the new text.
		XiaoWanApp.getApp().mToast.cancel();
		switch (code) {
		// An unmatched code leaves the text unchanged, so the final show repeats the last message
		// set on the shared toast by any caller.
		default:
			break;
		case 11111:
			XiaoWanApp.getApp().mToast.setText("Json解析出错");
			break;
		case 101:
			XiaoWanApp.getApp().mToast.setText("参数错误");
			break;
		case 105:
			XiaoWanApp.getApp().mToast.setText("请重新获取验证码");
			break;
		case 113:
			XiaoWanApp.getApp().mToast.setText("手机号码已被使用");
			break;
		case 104:
			XiaoWanApp.getApp().mToast.setText("手机号码已注册");
			break;
		case 107:
			XiaoWanApp.getApp().mToast.setText("验证码错误");
			break;
		case 200:
			XiaoWanApp.getApp().mToast.setText("服务器异常");
			break;
		case 201:
			XiaoWanApp.getApp().mToast.setText("不能重复点赞");
			break;
		case 202:
			XiaoWanApp.getApp().mToast.setText("您已经领取过该优惠券");
			break;
		case 500:
			XiaoWanApp.getApp().mToast.setText("请检查网络连接状况！");
			break;
		case 102:
			XiaoWanApp.getApp().mToast.setText("用户未注册");
			break;
		case 109:
			XiaoWanApp.getApp().mToast.setText("账号不存在");
			break;
		case 112:
			XiaoWanApp.getApp().mToast.setText("账号已存在");
			break;
		case 123:
			XiaoWanApp.getApp().mToast.setText("原始密码不正确");
			break;
		case 106:
			XiaoWanApp.getApp().mToast.setText("验证超时");
			break;
		case 108:
			XiaoWanApp.getApp().mToast.setText("密码错误");
			break;
		case 111:
			XiaoWanApp.getApp().mToast.setText("账号被管理员锁定");
			break;
		case 114:
			XiaoWanApp.getApp().mToast.setText("手机号码不存在");
			break;
		case 125:
			XiaoWanApp.getApp().mToast.setText("手机格式不正确");
			break;
		}
		// Unlike noticeErrorCode, no gravity is set here, so the toast appears at whatever
		// position the shared instance was given elsewhere.
		XiaoWanApp.getApp().mToast.show();
	}
}
