/*
 * Robolectric tests of the address book reached from the mine tab. They edit through
 * AddAddressActivity and check both the list rows and the addresses the stub server stores for the
 * user. Each form save finishes the form and hands control back to the manager through
 * OrderConfirmTest.back, after which the list reloads from the server; the waits poll the list or
 * the store because answers arrive asynchronously. The first saved address becomes the default,
 * and setting another one moves the flag, which stored(uid) shows as the trailing 1 or 0.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.activity.info.AddressManagerActivity;
import com.elbelix.xiaowan.activity.info.MyInfoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.J;

public class AddressTest extends AppTest {


    /** Mine tab, my account, then the address list. */
    static AddressManagerActivity addresses(String phone) {
        // Signs in first so that the mine tab opens the account fragment and not the login screen.
        Backend.signIn(phone, "secret1");
        HomeActivity home = CartTest.home();
        home.findViewById(R.id.radio_e).performClick();
        // mFragments[4] is the mine tab's fragment; waiting until it is visible makes sure its
        // view exists before the click into it.
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        OrderConfirmTest.settle();
        home.mFragments[4].getView().findViewById(R.id.lin_my_account).performClick();
        Backend.next(MyInfoDetailActivity.class).findViewById(R.id.address_manager).performClick();
        AddressManagerActivity manager = Backend.next(AddressManagerActivity.class);
        OrderConfirmTest.settle();
        return manager;
    }

    static void type(AddAddressActivity form, String name, String phone, boolean pickArea, String street) {
        ((TextView) form.findViewById(R.id.custom_name)).setText(name);
        ((TextView) form.findViewById(R.id.phone_number)).setText(phone);
        if (pickArea) {
            form.findViewById(R.id.location).performClick();
            // The area dialog is saved without turning any wheel, so its starting area is taken;
            // the list check expects 北京市 北京市 东城区.
            ShadowDialog.getLatestDialog().findViewById(com.android.custom.widget.R.id.save).performClick();
        }
        ((TextView) form.findViewById(R.id.location_detail)).setText(street);
        // right_text saves the form. A validation failure shows a toast and keeps the form open.
        form.findViewById(R.id.right_text).performClick();
    }

    /** The stand-in's addresses of uid as "name phone default". */
    static List<String> stored(int uid) {
        List<String> out = new ArrayList<>();
        // Locked on the store because the server thread may be writing addresses at the same time.
        synchronized (Backend.server.store) {
            for (JsonObject a : Backend.server.store.addresses)
                if (J.i(a, "reuid") == uid) out.add(J.s(a, "rename") + " " + J.s(a, "rephoneno") + " " + J.i(a, "reisdefault"));
        }
        return out;
    }

    static void save(AddressManagerActivity manager, AddAddressActivity form) {
        // The form finishes only after the server accepts the save, so later list checks see the
        // new data.
        Backend.waitFor(form::isFinishing);
        OrderConfirmTest.back(form, manager);
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        AddressManagerActivity manager = addresses("13900090201");
        // The uid comes from the preferences written at sign-in and is matched against each stored
        // address's reuid.
        int uid = Integer.parseInt(com.elbelix.xiaowan.utils.PreferUtils.getUid(manager));
        ListView list = (ListView) manager.findViewById(R.id.address_list);
        for (String[] a : new String[][]{{"赵六", "13900090202"}, {"钱七", "13900090203"}}) {
            manager.findViewById(R.id.tv_addAddress).performClick();
            AddAddressActivity form = Backend.next(AddAddressActivity.class);
            type(form, a[0], a[1], true, "建国路2号");
            save(manager, form);
        }
        Backend.waitFor(() -> list.getChildCount() == 2);
        // The row shows the phone masked to its first three and last four digits (13900090202
        // becomes 139****0202) and the area followed directly by the street.
        assertEquals(Arrays.asList("赵六", "139****0202", "北京市 北京市 东城区建国路2号"), Backend.texts(list.getChildAt(0)).subList(0, 3));
        assertEquals(Arrays.asList("赵六 13900090202 1", "钱七 13900090203 0"), stored(uid));

        // Editing the second row opens the form prefilled with that address.
        list.getChildAt(1).findViewById(R.id.edit_address).performClick();
        AddAddressActivity form = Backend.next(AddAddressActivity.class);
        assertEquals("13900090203", ((TextView) form.findViewById(R.id.phone_number)).getText().toString());
        // pickArea false keeps the prefilled area.
        type(form, "孙八", "13900090204", false, "建国路3号");
        save(manager, form);
        Backend.waitFor(() -> Backend.texts(list).contains("孙八"));
        assertEquals(Arrays.asList("赵六 13900090202 1", "孙八 13900090204 0"), stored(uid));

        list.getChildAt(1).findViewById(R.id.set_default_address_btn).performClick();
        Backend.waitFor(() -> stored(uid).contains("孙八 13900090204 1"));
        assertEquals("赵六 13900090202 0", stored(uid).get(0));
        // The check mark follows the new default only after the list reloads, hence a separate
        // wait after the store check.
        Backend.waitFor(() -> CartTest.icon(list.getChildAt(1), R.id.check_mark) == R.drawable.check_selected_icon);
        assertTrue(CartTest.icon(list.getChildAt(0), R.id.check_mark) != R.drawable.check_selected_icon);

        // Deletes the first row, which is no longer the default.
        list.getChildAt(0).findViewById(R.id.delete_address).performClick();
        assertEquals("您确定要删除该条地址吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("孙八 13900090204 1"), stored(uid));
    }

    @Test
    public void emptyFieldsAndBadPhonesGetTheFormsOwnMessages() {
        AddressManagerActivity manager = addresses("13900090205");
        int uid = Integer.parseInt(com.elbelix.xiaowan.utils.PreferUtils.getUid(manager));
        manager.findViewById(R.id.tv_addAddress).performClick();
        AddAddressActivity form = Backend.next(AddAddressActivity.class);
        // A single space counts as an empty name.
        type(form, " ", "13900090206", true, "建国路2号");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(form, "赵六", "12900090206", false, "建国路2号");
        assertEquals("请入合法手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.location)).setText("");
        type(form, "赵六", "13900090206", false, "建国路2号");
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        type(form, "赵六", "13900090206", true, "");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        OrderConfirmTest.settle();
        // None of the rejected attempts reached the server.
        assertEquals(0, stored(uid).size());
        type(form, "赵六", "13900090206", true, "建国路2号");
        save(manager, form);

        ListView list = (ListView) manager.findViewById(R.id.address_list);
        Backend.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.edit_address).performClick();
        AddAddressActivity edit = Backend.next(AddAddressActivity.class);
        // A seven-digit number on the edit form gives this wording of the invalid-phone toast, and
        // the stored address stays unchanged.
        type(edit, "赵六", "1390009", false, "建国路2号");
        assertEquals("请输入合法手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("赵六 13900090206 1"), stored(uid));
    }
}
