/*
 * Checks and requests location, storage and phone-state permissions each time the screen resumes.
 * Subclasses get this behaviour by extending it. onResume collects whatever is still missing from
 * needPermissions and requests it in a single call. The result callback turns checking off after
 * any refusal and offers the app's settings page. Because the flag is per instance, a recreated
 * screen asks again.
 */
package com.elbelix.xiaowan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

import java.util.ArrayList;

/**
 * Runtime-permission gate for screens that locate the user (API 23+): on every resume it asks
 * for the location, storage and phone-state permissions still missing. If the user refuses,
 * it offers the app's settings screen once and then stops asking while the screen lives.
 */
public class CheckPermissionsActivity extends BaseTitleActivity {

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Protected and not final, so a subclass can replace the list of permissions it checks.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /** False once the user refused, so onResume does not ask again and again. */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // checkSelfPermission and requestPermissions exist only on API 23 and later; older
        // versions grant permissions at install time.
        if (isNeedCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> denied = new ArrayList<String>();
            for (String perm : needPermissions) {
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perm);
                }
            }
            if (denied.size() > 0) {
                // The system request dialog can make onResume run again. If everything was
                // granted, nothing is missing then; after a refusal, isNeedCheck has already
                // stopped the next request.
                requestPermissions(denied.toArray(new String[denied.size()]), PERMISSON_REQUESTCODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSON_REQUESTCODE) {
            return;
        }
        // A single refusal is enough to stop asking. An empty result array, as after an
        // interrupted request, leaves checking on for the next resume.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isNeedCheck = false;
                showMissingPermissionDialog();
                return;
            }
        }
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，部分功能无法使用。请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page, where the user can
                        // grant the permissions by hand.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
