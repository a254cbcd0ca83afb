/*
 * Writes, relabels and clears collected date/value records in DDMProvider on a background thread,
 * and reports back to a registered Activity. Static factories build the intents, and
 * onHandleIntent, running on the IntentService worker thread, dispatches by action. The save-Excel
 * intent carries a callback intent naming an Activity class. After that work, the callback is
 * posted to the main thread and delivered only if the static listener is that Activity. A listener
 * not registered when the callback runs misses it.
 */
package com.elbelix.xiaowan.provider;

import android.app.Activity;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elbelix.xiaowan.provider.vo.CollectedData;

import java.util.ArrayList;

public class DDMIntentService extends IntentService {

	public static final String TAG = "DDMIntentService";

	public static final String ACTION_CLEAN_DATA = "action_clean_data";
	public static final String ACTION_SAVE_DATA = "action_save_data";
	public static final String ACTION_SAVE_EXCEL = "action_save_excel";
    public static final String ACTION_SAVE_FINISH = "action_save_finishi";

	/**
	 * The factories below and the handlers that read these extras must use the same keys; changing
	 * one side breaks the other.
	 */
	public static final String EXTRA_COLLECTED_DATA = "extra_collected_data";
	public static final String EXTRA_DEVICE_NAME = "extra_device_name";
	public static final String EXTRA_DEVICE_ADDRESS = "extra_device_address";
	public static final String EXTRA_EXCEL_DIR = "extra_excel_dir";
	public static final String EXTRA_EXCEL_NAME = "extra_excel_name";

    public static final String EXTRA_CALLBACK_INTENT = "extra_callback_intent";
    public static final String EXTRA_SAVE_SUCCEEDED = "extra_save_succeeded";

    public interface Listener{

        void onServiceCompleted(Intent intent);
    }

    //成员变量
    private Handler mMainHandler;

    //静态变量
    private static Listener mListener;

    //静态函数
    public static Intent createSaveDataIntent(Context context, String deviceName, String deviceAddress, ArrayList<CollectedData> data) {

		final Intent intent = new Intent(context, DDMIntentService.class);
		intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
		intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
		// The list travels as a Serializable extra, so the list and CollectedData must stay
		// serializable.
		intent.putExtra(EXTRA_COLLECTED_DATA, data);
		intent.setAction(ACTION_SAVE_DATA);
		return intent;
	}

	public static Intent createCleanDataIntent(Context context) {

		final Intent intent = new Intent(context, DDMIntentService.class);
		intent.setAction(ACTION_CLEAN_DATA);
		return intent;
	}


	public static Intent createSaveExcelIntent(Context context,
												 String deviceName, String deviceAddress, String excelDir, Class<? extends Activity> cllbackActivity) {
		final Intent intent = new Intent(context, DDMIntentService.class);
		intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
		// The directory is stored under the excel-name key, which is the key onExecuteSaveExcel
		// reads and copies into the callback.
		intent.putExtra(EXTRA_EXCEL_NAME, excelDir);
		intent.putExtra(EXTRA_DEVICE_NAME, deviceName);

		intent.setAction(ACTION_SAVE_EXCEL);

		//设置回调
        final Intent it = new Intent(context, cllbackActivity);
        it.setAction(ACTION_SAVE_FINISH);
        intent.putExtra(EXTRA_CALLBACK_INTENT, it);


		return intent;
	}

    //构造函数
    public DDMIntentService() {
        super(DDMIntentService.class.getSimpleName());
        //必须，不然系统杀死进程后，Intent就被清掉了
        setIntentRedelivery(true);

        //初始化handler
        mMainHandler = new Handler(Looper.getMainLooper());
    }
    //register & unregister listener
    public static void registerListener(Listener listener){
        // The check guards the Activity cast made when callbacks are delivered.
        if (!(listener instanceof Activity)) {
            throw new ClassCastException(
                    "Only activities can be registered to " + "receive callback from "
                            + DDMIntentService.class.getName());
        }
        mListener = listener;
    }

    public static void unregisterListener(Listener listener){
        // Clears the held listener whatever argument is passed.
        mListener = null;
    }

	@Override
	protected void onHandleIntent(Intent intent) {

		String action = intent.getAction();
		// Unknown or null actions match no branch and do nothing.
		if (ACTION_SAVE_DATA.equals(action)) {
			onExecuteSaveAction(intent);
		} else if (ACTION_SAVE_EXCEL.equals(action)) {
			onExecuteSaveExcel(intent);
		} else if (ACTION_CLEAN_DATA.equals(action)){
			onExecuteCleanData();
		}

	}

	// 保存Excel
	private void onExecuteSaveExcel(Intent intent) {

        final String excelDir = intent.getStringExtra(EXTRA_EXCEL_NAME);
        final String deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
        final String deviceAddress = intent
                .getStringExtra(EXTRA_DEVICE_ADDRESS);

        String where = null;
        String[] whereArgs = null;
        // With no address, no update runs and the query covers every row.
        if (TextUtils.isEmpty(deviceAddress)) {
            where = null;
        } else {
			where = "device_address"
					+ " = ?";
			whereArgs = new String[] { deviceAddress };

			ContentValues cv = new ContentValues();
			// Only device_name is set, so matching rows keep their dates and values while being
			// relabelled.
			cv.put("device_name", deviceName);

			getContentResolver().update(DDMProvider.CONTENT_URI, cv, where,
	                whereArgs);
		}

		getContentResolver().query(DDMProvider.CONTENT_URI,
                new String[] { "_id",
                        "device_name", "date",
                        "value",
                        "device_address" }, where,
                whereArgs, null);

        final Intent callback = intent.getParcelableExtra
                (DDMIntentService.EXTRA_CALLBACK_INTENT);

        // The callback reports success once the provider calls return; an exception from them
        // escapes before it is sent.
        if (callback != null) {

            callback.putExtra(EXTRA_EXCEL_NAME, excelDir);
            callback.putExtra(EXTRA_SAVE_SUCCEEDED, true);

            deliverCallback(callback);

            Log.d(TAG, "deliverCallback");
        }
	}

	// 保存数据
	private void onExecuteSaveAction(Intent intent) {

		final String deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
		final String deviceAddress = intent
				.getStringExtra(EXTRA_DEVICE_ADDRESS);

		// 获取克隆数据
        @SuppressWarnings("unchecked")
        ArrayList<CollectedData> mClonedDatas = (ArrayList<CollectedData>) intent
                .getSerializableExtra(EXTRA_COLLECTED_DATA);

        // Each CollectedData becomes a ContentValues holding date and value, in list order.
        final CollectedData.ValueReader mReader = new CollectedData.ValueReader(mClonedDatas);

        final ArrayList<ContentValues> values = mReader.readCollectedData();

        final int size = values.size();
		// One insert per record, each stamped with the same device name and address.
		for (int i = 0; i < size; i++) {
			ContentValues cv = values.get(i);

			cv.put("device_name", deviceName);
			cv.put("device_address", deviceAddress);
			getContentResolver().insert(DDMProvider.CONTENT_URI, cv);
		}
	}

	// 清空DB
	private void onExecuteCleanData() {
		// A null selection asks the provider to remove all rows.
		getContentResolver().delete(DDMProvider.CONTENT_URI, null, null);
	}

    //回调函数
    private void deliverCallback(final Intent callback) {
        // The Runnable runs on the main looper, so the listener is called on the UI thread even
        // though onHandleIntent runs on a worker thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverCallbackOnUiThread(callback);
            }
        });
    }

    private void deliverCallbackOnUiThread(final Intent callback) {

        // Delivery requires a registered listener whose Activity was started with an intent naming
        // the same component; otherwise the callback is dropped.
        if (mListener != null
                && callback.getComponent().equals(((Activity) mListener).getIntent().getComponent())) {
            mListener.onServiceCompleted(callback);
        }
    }

}
