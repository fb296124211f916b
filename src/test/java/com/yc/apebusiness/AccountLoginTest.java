/*
 * Covers the account entry flows under Robolectric and hosts the static helpers the other account
 * tests import. Tests click views and type text, then read results from three places: the Backend
 * Store (users, smsCodes, tokens), the app's globals (Constants, SPUtils), and the latest toast or
 * dialog. Navigation takes the intent the app started, via Backend.nextStarted or awaitStarted,
 * and builds that activity with open. Each new screen must therefore be opened explicitly before
 * it can be used. The default EventBus is replaced before every test.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMManager;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.BindThirdPartyAccountActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.PasswordResetActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.PrivacyStatementActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.RegisterActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (phone, social account bound on first use), reset the password, privacy; an expired login. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Before
    public void setUp() throws Exception {
        freshEventBus();
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() throws Exception {
        BackendServer server = Backend.start();
        // The phone comes from the Store's next id padded to eight digits. For example, id 42
        // gives 13600000042.
        String phone = "136" + String.format("%08d", server.store.newId());
        Activity login = loginFromMine();
        login.findViewById(R.id.register_tv).performClick();
        Activity register = open(Backend.nextStarted());
        type(register, R.id.phone_et, phone);
        register.findViewById(R.id.verification_code_tv).performClick();
        Backend.await(() -> "验证码发送成功".equals(toast()));
        TextView countdown = register.findViewById(R.id.verification_code_tv);
        assertFalse(countdown.isEnabled());
        // Right after sending, the countdown reads 60 s, or 59 s if one tick has passed. The
        // button stays disabled meanwhile.
        assertTrue(countdown.getText().toString().matches("(60|59) s"));
        type(register, R.id.password_et, "secret1");
        // A code the Store never issued yields the wrong-code toast; the real one is then read
        // from smsCodes under the phone.
        type(register, R.id.verification_code_et, "0000");
        register.findViewById(R.id.sure_btn).performClick();
        Backend.await(() -> "验证码错误".equals(toast()));

        type(register, R.id.verification_code_et, server.store.smsCodes.get(phone));
        register.findViewById(R.id.sure_btn).performClick();
        awaitStarted(MainActivity.class);
        // Success finishes both the register and the login screens. The saved account and the
        // server user name (phone plus _yzs) must match the new phone.
        assertTrue(register.isFinishing() && login.isFinishing());
        assertTrue(Constants.login);
        assertEquals(phone, SPUtils.getString(login, "sp_key_account"));
        assertEquals(phone + "_yzs", server.store.users.get(Constants.UID).getString("user_name"));
    }

    @Test
    public void logInWithPhoneReturnsToTheAskingScreen() throws Exception {
        String phone = newUser();
        Activity login = loginFromMine();
        // An empty form is rejected on the device itself, so the toast is checked without waiting.
        login.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入手机号", toast());
        type(login, R.id.account_et, phone);
        type(login, R.id.password_et, "wrong");
        login.findViewById(R.id.sure_btn).performClick();
        Backend.await(() -> "账号或密码错误".equals(toast()));

        // put changes the stored user object directly, so the next attempt gets the frozen dialog
        // and Constants.login stays false.
        user(phone).put("frozen", true);
        type(login, R.id.password_et, "secret1");
        login.findViewById(R.id.sure_btn).performClick();
        Backend.await(() -> dialogShows("账号被冻结"));
        assertFalse(Constants.login);

        user(phone).remove("frozen");
        Intent asking = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", 701);
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, asking).get();
        // After login the app must start the asking class again, with its original product_id and
        // FLAG_ACTIVITY_SINGLE_TOP.
        LoginActivity.toActivity(detail, ProductDetailActivity.class);
        login = open(Backend.nextStarted());
        type(login, R.id.account_et, phone);
        type(login, R.id.password_et, "secret1");
        login.findViewById(R.id.sure_btn).performClick();
        Intent back = awaitStarted(ProductDetailActivity.class);
        assertEquals(701, back.getIntExtra("product_id", 0));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // Login also saves uid, password and access token in SPUtils, and logs the IM SDK in under
        // the uid.
        assertEquals(user(phone).getIntValue("user_id"), SPUtils.getInt(login, "sp_key_uid"));
        assertEquals("secret1", SPUtils.getString(login, "sp_key_pws"));
        assertNotNull(SPUtils.getString(login, "sp_key_access_token"));
        assertEquals(String.valueOf(Constants.UID), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void weiboLogInBindsAPhoneAccountOnFirstUse() throws Exception {
        String phone = newUser();
        Activity login = loginFromMine();
        // An unbound Weibo id leads to the bind screen; binding with an existing phone account
        // finishes it.
        login.findViewById(R.id.sina_login_layout).performClick();
        Activity bind = open(awaitStarted(BindThirdPartyAccountActivity.class));
        type(bind, R.id.account_et, phone);
        type(bind, R.id.password_et, "secret1");
        bind.findViewById(R.id.bind_btn).performClick();
        Backend.await(bind::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));// the login screen retries after 50 ms
        awaitStarted(MainActivity.class);
        assertTrue(bind.isFinishing() && login.isFinishing() && Constants.login);
        assertEquals(user(phone).getIntValue("user_id"), Constants.UID);
        // The bound account's blog_openid in the Store must equal the Weibo open id the app holds.
        assertEquals(user(phone).getString("blog_openid"), Constants.SINA_OPEN_ID);

        // a new account from the bind screen: registered, the QQ id bound to it, then logged in
        CommonUtil.exit(login);
        // Exiting starts the login screen again. The bus is reset so the finished screens from the
        // first half do not answer the QQ flow's events.
        freshEventBus();
        Activity again = open(awaitStarted(LoginActivity.class));
        again.findViewById(R.id.qq_login_layout).performClick();
        Activity bindNew = open(awaitStarted(BindThirdPartyAccountActivity.class));
        bindNew.findViewById(R.id.register_tv).performClick();
        Activity register = open(awaitStarted(RegisterActivity.class));
        BackendServer server = Backend.start();
        String newPhone = "136" + String.format("%08d", server.store.newId());
        type(register, R.id.phone_et, newPhone);
        register.findViewById(R.id.verification_code_tv).performClick();
        // Here the code's arrival in smsCodes is awaited instead of a toast.
        Backend.await(() -> server.store.smsCodes.containsKey(newPhone));
        type(register, R.id.password_et, "secret1");
        type(register, R.id.verification_code_et, server.store.smsCodes.get(newPhone));
        register.findViewById(R.id.sure_btn).performClick();
        awaitStarted(MainActivity.class);
        assertTrue(Constants.login);
        assertEquals(user(newPhone).getIntValue("user_id"), Constants.UID);
        // The QQ open id must be stored on the newly registered user and match the app's, showing
        // the bind followed registration.
        assertNotNull(user(newPhone).getString("qq_openid"));
        assertEquals(user(newPhone).getString("qq_openid"), Constants.QQ_OPEN_ID);
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        String phone = newUser();
        Activity login = loginFromMine();
        login.findViewById(R.id.reset_password_tv).performClick();
        Activity reset = open(Backend.nextStarted());
        assertEquals(PasswordResetActivity.class, reset.getClass());
        reset.findViewById(R.id.sure_btn).performClick();
        // The empty phone is rejected locally, hence the immediate check.
        assertEquals("请输入手机号", toast());
        type(reset, R.id.phone_et, phone);
        reset.findViewById(R.id.get_code_tv).performClick();
        Backend.await(() -> "验证码已发送".equals(toast()));
        type(reset, R.id.validate_code_et, "0000");
        type(reset, R.id.password_et, "newpass1");
        reset.findViewById(R.id.sure_btn).performClick();
        Backend.await(() -> "验证码错误".equals(toast()));
        type(reset, R.id.validate_code_et, Backend.start().store.smsCodes.get(phone));
        reset.findViewById(R.id.sure_btn).performClick();
        // The reset screen closes on success. The login screen underneath stays open and takes the
        // new password.
        Backend.await(reset::isFinishing);
        assertEquals("重置成功", toast());

        type(login, R.id.account_et, phone);
        type(login, R.id.password_et, "newpass1");
        login.findViewById(R.id.sure_btn).performClick();
        awaitStarted(MainActivity.class);
        assertTrue(Constants.login);
    }

    @Test
    public void privacyStatementAndTheCheckbox() throws Exception {
        Activity login = loginFromMine();
        login.findViewById(R.id.privacy_statement_tv).performClick();
        Activity privacy = open(Backend.nextStarted());
        assertEquals(PrivacyStatementActivity.class, privacy.getClass());
        assertTrue(Backend.texts(privacy.getWindow().getDecorView()).contains("猿知识隐私声明"));
        // Unticking the privacy box disables the login button; ticking it again enables it.
        login.findViewById(R.id.check_iv).performClick();
        assertFalse(login.findViewById(R.id.sure_btn).isEnabled());
        login.findViewById(R.id.check_iv).performClick();
        assertTrue(login.findViewById(R.id.sure_btn).isEnabled());
    }

    @Test
    public void expiredLoginThatCannotBeRefreshedLogsOut() throws Exception {
        String phone = newUser();
        logIn(phone);
        JSONObject u = user(phone);
        synchronized (Backend.start().store) {
            // Removes every token issued to this user and changes the stored password, so the
            // saved login can no longer be refreshed.
            Backend.start().store.tokens.values().removeIf(id -> id == u.getIntValue("user_id"));
            u.put("password", CommonUtil.getSha1("changed elsewhere"));
        }
        Activity main = Backend.launch(null);
        Backend.await(() -> dialogShows("身份过期"));
        // Confirming finishes the main screen and starts login with exit=true. By then the login
        // flag and the saved uid have been cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        assertTrue(main.isFinishing());
        Intent next = awaitStarted(LoginActivity.class);
        assertTrue(next.getBooleanExtra("exit", false));
        assertFalse(Constants.login);
        assertEquals(0, SPUtils.getInt(main, "sp_key_uid"));
    }

    // helpers shared by the account tests

    /** The login screen as the app reaches it: start, then the Mine tab while logged out. */
    static Activity loginFromMine() throws Exception {
        // With no login, tapping the Mine tab starts the login screen instead of showing the tab.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        return open(Backend.nextStarted());
    }

    /** The user logged in, the app started and its Mine tab shown with the user's data. */
    static Activity mine(String phone) throws Exception {
        // Login state is written before launch so the main screen starts logged in. The nickname
        // appearing in the window shows the Mine data has loaded.
        logIn(phone);
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        String nick = user(phone).getString("nick_name");
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains(nick));
        return main;
    }

    /** Taps the view and opens the screen of the class that it starts. */
    static Activity next(Activity from, int viewId, Class<? extends Activity> cls) throws Exception {
        from.findViewById(viewId).performClick();
        return open(awaitStarted(cls));
    }

    /** Builds and shows the activity the intent names, with the backend replacement running. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Backend.start();
        // The class is resolved from the intent's component name, so the intent must name an
        // explicit component. The cast to T is unchecked.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The condition is never true, so idleUntil runs the app for the whole limit passed (5).
        // This lets the screen's first requests complete before the caller continues.
        Backend.idleUntil(() -> false, 5);
        return activity;
    }

    /** A new account on the backend replacement (password secret1); answers its phone number. */
    static String newUser() throws Exception {
        BackendServer server = Backend.start();
        // Holding the Store's lock keeps the id, the phone built from it and the insert together.
        synchronized (server.store) {
            int id = server.store.newId();
            // For example, id 7 gives 13700000007. The 137 prefix keeps these apart from the 136
            // numbers used in registration tests.
            String phone = "137" + String.format("%08d", id);
            JSONObject u = new JSONObject();
            u.put("user_id", id);
            u.put("user_name", phone + "_yzs");
            u.put("nick_name", "用户" + id);
            u.put("phone_number", phone);
            // Stored as CommonUtil.getSha1 of the plain text, the same transform used for the
            // password in login bodies.
            u.put("password", CommonUtil.getSha1("secret1"));
            u.put("status_code", 36);
            u.put("status_name", "普通用户");
            server.store.users.put(id, u);
            return phone;
        }
    }

    /**
     * Searches the Store's users by phone_number and returns null when none matches. The object
     * returned is the stored one itself, so put and remove on it change what the server sees.
     */
    static JSONObject user(String phone) throws Exception {
        for (JSONObject u : Backend.start().store.users.values()) {
            if (phone.equals(u.getString("phone_number"))) {
                return u;
            }
        }
        return null;
    }

    /** Logs in through the backend (POST public/login/phone) and keeps the state as LoginActivity does. */
    static void logIn(String phone) throws Exception {
        Backend.logIn(phone, "secret1");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the app's latest toast (ToastUtil's own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads R.id.toast_tv from the toast's view, so only toasts built with that layout can be
        // read here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks only at the latest dialog, which must still be showing, and accepts the text
        // anywhere in its window.
        return dialog != null && dialog.isShowing() && Backend.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /**
     * A new default EventBus: Robolectric does not destroy the activities of earlier tests, and those stay
     * subscribed (a login screen would answer this test's RegisterSuccessEvent).
     */
    static void freshEventBus() throws Exception {
        // Clearing the private static defaultInstance by reflection makes the next
        // EventBus.getDefault() build a new bus.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void tapSure() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks sure_tv in the most recent dialog, which must be the confirmation opened by the
        // preceding click.
        dialog.findViewById(R.id.sure_tv).performClick();
    }

    /** Runs the app until it starts an activity of the class; answers that intent. */
    static Intent awaitStarted(Class<?> cls) throws InterruptedException {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            // Each pass drains every started intent and keeps the last one of the class. Intents
            // of other classes are dropped, so a later nextStarted will not see them.
            for (Intent next; (next = Backend.nextStarted()) != null; ) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
