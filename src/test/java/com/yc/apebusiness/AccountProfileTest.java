/*
 * Exercises the screens reached from the Mine tab for a logged-in user: profile editing, account
 * security, settings and the purchase agreement. Most tests call mine, which creates a user, keeps
 * its phone and returns the main screen. They then chain next calls to reach the screen under
 * test. Results are checked in the Backend Store, in Constants and SPUtils, and in toasts.
 * loginCode calls the login API directly to see which password the server accepts.
 */
package com.yc.apebusiness;

import static com.yc.apebusiness.AccountLoginTest.awaitStarted;
import static com.yc.apebusiness.AccountLoginTest.next;
import static com.yc.apebusiness.AccountLoginTest.open;
import static com.yc.apebusiness.AccountLoginTest.toast;
import static com.yc.apebusiness.AccountLoginTest.type;
import static com.yc.apebusiness.AccountLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.ModifyPasswordActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.AboutActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SecurityActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SecurityPhoneModifyActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SecurityPhoneVerifyActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SettingActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserInfoActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Personal data with avatar and region, password, phone, social accounts, settings, the purchase agreement. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    /**
     * Set by mine. loginCode and the user lookups read it, so mine must run first.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        AccountLoginTest.freshEventBus();
    }

    @Test
    public void personalDataWithAvatarAndRegionShowsOnTheMineTab() throws Exception {
        Activity main = mine();
        Activity info = next(main, R.id.user_info_layout, UserInfoActivity.class);
        TextView nick = info.findViewById(R.id.nick_name_et);
        // The nickname fills in asynchronously; it starts with 用户 because newUser names every user
        // that way.
        Backend.await(() -> nick.getText().toString().startsWith("用户"));
        type(info, R.id.nick_name_et, "新昵称");
        type(info, R.id.real_name_tv, "张三");

        info.findViewById(R.id.area_layout).performClick();
        // The request intent is kept so the picker's result can be fed back to the info screen
        // with receiveResult.
        Intent asked = awaitStarted(RegionSelectActivity.class);
        Activity region = open(asked);
        Backend.await(() -> Backend.texts(region.findViewById(R.id.recyclerview)).contains("北京市"));
        Backend.tapRow(region, R.id.recyclerview, "北京市");
        // Picking 北京市 moves down to its children, so 湖北省 disappears. level_one_tv then returns to
        // the province level.
        Backend.await(() -> !Backend.texts(region.findViewById(R.id.recyclerview)).contains("湖北省"));
        region.findViewById(R.id.level_one_tv).performClick();
        for (String row : new String[]{"湖北省", "武汉市", "洪山区"}) {
            Backend.await(() -> Backend.texts(region.findViewById(R.id.recyclerview)).contains(row));
            Backend.tapRow(region, R.id.recyclerview, row);
        }
        // Choosing the third level (the district) ends the picker with a result. getAddress joins
        // the three names with '-'.
        assertTrue(region.isFinishing());
        Intent picked = shadowOf(region).getResultIntent();
        assertEquals("湖北省-武汉市-洪山区", RegionSelectActivity.getAddress(picked));
        // The picker's result is handed to the info screen by hand. That screen shows only the
        // last part, the district.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, picked);
        assertEquals("洪山区", ((TextView) info.findViewById(R.id.area_tv)).getText().toString());

        // A real 64×64 PNG is written to external storage so the avatar flow has a file to read
        // and upload.
        File image = new File(Environment.getExternalStorageDirectory(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.head_iv).performClick();
        Intent pick = Backend.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The image picker's answer is a file Uri. The upload is done once uploading_layout stops
        // being visible.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Backend.await(() -> info.findViewById(R.id.uploading_layout).getVisibility() != android.view.View.VISIBLE);

        info.findViewById(R.id.save_btn).performClick();
        Backend.await(() -> "修改成功".equals(toast()));
        JSONObject u = user(phone);
        assertEquals("新昵称", u.getString("nick_name"));
        // Saving sends the picked district's region code, which the Store keeps as a string, along
        // with the uploaded image URL.
        assertEquals("420111", u.getString("region_code"));
        assertTrue(u.getString("figure_image_url").contains("/cos/sample/"));
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains("新昵称"));
    }

    @Test
    public void changePasswordAndTheOldOneStopsWorking() throws Exception {
        // Settings, then account security, are reached through two chained next calls from the
        // Mine tab.
        Activity security = next(next(mine(), R.id.settings_iv, SettingActivity.class), R.id.account_security_layout, SecurityActivity.class);
        Activity modify = next(security, R.id.password_layout, ModifyPasswordActivity.class);
        type(modify, R.id.current_password_et, "wrong");
        type(modify, R.id.new_password_et, "better2");
        type(modify, R.id.sure_new_password_et, "better2");
        modify.findViewById(R.id.sure_btn).performClick();
        // A wrong current password is refused with this toast, and the screen stays open.
        Backend.await(() -> "原密码错误".equals(toast()));
        type(modify, R.id.current_password_et, "secret1");
        modify.findViewById(R.id.sure_btn).performClick();
        Backend.await(modify::isFinishing);
        assertEquals("修改成功", toast());
        // After success the app's in-memory password is the new one. A direct login with the old
        // password returns 1028, and with the new one returns 0.
        assertEquals("better2", Constants.PSW);
        assertEquals(1028, loginCode("secret1"));
        assertEquals(0, loginCode("better2"));
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        Activity security = next(next(mine(), R.id.settings_iv, SettingActivity.class), R.id.account_security_layout, SecurityActivity.class);
        Map<String, String> codes = Backend.start().store.smsCodes;
        Activity verify = next(security, R.id.phone_layout, SecurityPhoneVerifyActivity.class);
        // The verify screen masks the middle digits. For example, 13700000042 shows as
        // 137****0042.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) verify.findViewById(R.id.phone_tv)).getText().toString());
        verify.findViewById(R.id.get_code_tv).performClick();
        Backend.await(() -> "验证码发送成功".equals(toast()));
        type(verify, R.id.verification_code_et, codes.get(phone));
        Activity modify = next(verify, R.id.sure_btn, SecurityPhoneModifyActivity.class);
        // Swapping the 137 prefix for 135 gives a number distinct from the current one yet derived
        // from this user's id.
        String newPhone = "135" + phone.substring(3);
        type(modify, R.id.phone_et, newPhone);
        modify.findViewById(R.id.get_code_tv).performClick();
        // Both the stored code and the disabled countdown are awaited before the code is typed.
        Backend.await(() -> codes.containsKey(newPhone) && !modify.findViewById(R.id.get_code_tv).isEnabled());
        type(modify, R.id.verification_code_et, codes.get(newPhone));
        modify.findViewById(R.id.sure_btn).performClick();
        Backend.await(modify::isFinishing);
        assertEquals("换绑成功", toast());
        assertEquals(newPhone, user(newPhone).getString("phone_number"));
        // The change must reach the Store, Constants and the saved account.
        assertEquals(newPhone, Constants.PHONE_NUMBER);
        assertEquals(newPhone, SPUtils.getString(modify, "sp_key_account"));
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        Activity security = next(next(mine(), R.id.settings_iv, SettingActivity.class), R.id.account_security_layout, SecurityActivity.class);
        TextView state = security.findViewById(R.id.wx_bind_state_tv);
        // Tapping while unbound binds WeChat without a dialog. The stored wechat_openid must then
        // equal the app's open id.
        security.findViewById(R.id.wx_layout).performClick();
        Backend.await(() -> "绑定成功".equals(toast()));
        assertEquals("已绑定", state.getText().toString());
        assertEquals(Constants.WX_OPEN_ID, user(phone).getString("wechat_openid"));

        // Tapping while bound asks for confirmation, then unbinds and clears wechat_openid in the
        // Store.
        security.findViewById(R.id.wx_layout).performClick();
        AccountLoginTest.tapSure();
        Backend.await(() -> "已解除绑定".equals(toast()));
        assertEquals("未绑定", state.getText().toString());
        assertNull(user(phone).getString("wechat_openid"));
    }

    @Test
    public void settingsUpdateAboutAndLogOut() throws Exception {
        Activity settings = next(mine(), R.id.settings_iv, SettingActivity.class);
        // The update check finds nothing newer, so its toast is checked immediately.
        assertEquals("当前版本1.0.1", ((TextView) settings.findViewById(R.id.current_version_tv)).getText().toString());
        settings.findViewById(R.id.update_layout).performClick();
        assertEquals("当前已是最新版本", toast());
        Activity about = next(settings, R.id.about_layout, AboutActivity.class);
        assertEquals(about.getString(R.string.app_name) + "1.0.1", ((TextView) about.findViewById(R.id.version_info_tv)).getText().toString());

        settings.findViewById(R.id.exit_account_layout).performClick();
        AccountLoginTest.tapSure();
        // Logout starts login with exit=true and clears the login flag, the uid and the access
        // token.
        assertTrue(awaitStarted(LoginActivity.class).getBooleanExtra("exit", false));
        assertFalse(Constants.login);
        assertEquals(0, SPUtils.getInt(settings, "sp_key_uid"));
        assertNull(SPUtils.getString(settings, "sp_key_access_token"));
        // A fresh launch then sends the Mine tab to login again, showing the logout persisted.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void purchaseAgreement() throws Exception {
        AccountLoginTest.logIn(AccountLoginTest.newUser());
        // The agreement screen is opened directly with agreement_code 2. Its title and content
        // load asynchronously.
        Activity agreement = open(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("agreement_code", 2));
        TextView title = agreement.findViewById(R.id.agreement_title_tv);
        Backend.await(() -> "猿知识知识产品购买协议".equals(title.getText().toString()));
        assertTrue(((TextView) agreement.findViewById(R.id.agreement_content_tv)).getText().toString().contains("仅限本人学习使用"));
    }

    private Activity mine() throws Exception {
        // The phone is kept for later checks before logging in and opening Mine.
        phone = AccountLoginTest.newUser();
        return AccountLoginTest.mine(phone);
    }

    private int loginCode(String password) throws Exception {
        // Runs refreshTokenPhone synchronously with execute() and returns the body's code, showing
        // how the server answers the given password.
        return ApiClient.getInstance().getApiService()
                .refreshTokenPhone(new UserLoginPhoneBody(phone, CommonUtil.getSha1(password))).execute().body().getCode();
    }
}
