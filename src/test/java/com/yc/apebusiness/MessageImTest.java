/*
 * Drives the app's IM sign-in with Robolectric against the in-process backend. One test logs in
 * through the login screen and checks the IM user and signature. It then has ImRoutes report a
 * login elsewhere twice, answering the offline dialog first by logging in again and then by
 * leaving. The other test starts the main screen for a user id the server has no signature for,
 * and checks that the screen still opens and only a toast reports the failure. Users, taps and
 * started-intent waits come from MessageTest's helpers, while tapInDialog waits for the dialog
 * before each tap.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.ImRoutes;

import com.tencent.imsdk.TIMManager;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** IM log-in after the login screen, the forced-offline dialog (log in again, or log out), and a start without an IM sig. */
@RunWith(RobolectricTestRunner.class)
public class MessageImTest {

    @Test
    public void loggedInElsewhereOffersToLogInAgainOrToLeave() throws Exception {
        // newUser's phone is "139" plus the id, so the account typed below is that phone, with the
        // password every test user shares.
        int me = MessageTest.newUser("IM 买家");
        // Launching with null opens the app's start screen; tapping the messages tab while logged
        // out starts the login screen, which is taken with nextStarted.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.chat_layout).performClick();
        Activity login = Backend.launch(Backend.nextStarted());
        ((EditText) login.findViewById(R.id.account_et)).setText("139" + me);
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        login.findViewById(R.id.sure_btn).performClick();
        // The login screen finishes only once its request has returned, so waiting for isFinishing
        // keeps the IM checks from running ahead of it.
        Backend.await(login::isFinishing);
        // The IM login user is the decimal user id, which is why it is compared with
        // String.valueOf(me).
        assertEquals(String.valueOf(me), TIMManager.getInstance().getLoginUser());
        assertNotNull(Constants.UID_SIG);
        // The login screen must start MainActivity next, and launching it puts the app on the main
        // screen before the kicks below.
        Intent next = Backend.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Backend.launch(next);

        // Each loginElsewhere call is a separate kick; answering this first one with 重新登录 must
        // bring back the same IM user.
        ImRoutes.loginElsewhere(me);
        tapInDialog("重新登录");
        Backend.await(() -> String.valueOf(me).equals(TIMManager.getInstance().getLoginUser()));

        // On the second kick 退出 clears the IM user and Constants.login straight away, so those are
        // checked without waiting, while the LoginActivity start is awaited.
        ImRoutes.loginElsewhere(me);
        tapInDialog("退出");
        assertNull(TIMManager.getInstance().getLoginUser());
        assertFalse(Constants.login);
        Intent exit = MessageTest.awaitStarted();
        assertEquals(LoginActivity.class.getName(), exit.getComponent().getClassName());
        // The exit extra set to true is what tells this start apart from an ordinary trip to the
        // login screen.
        assertTrue(exit.getBooleanExtra("exit", false));
    }

    @Test
    public void startWithoutAnImSigStillOpensMain() throws Exception {
        // logIn answers the id it was given, so me is the new user's id.
        int me = MessageTest.logIn(MessageTest.newUser("IM 无签名"));
        // the server gives no sig for a user id that is not the token's own
        Constants.UID = 501;
        // MainActivity must still open when the signature request fails; the failure shows only in
        // a toast, read through its R.id.toast_tv text view.
        Activity main = Backend.launch(null);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("IM签名获取失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText());
        // Neither the real user nor 501 may become the IM user, so no IM login happened without a
        // signature.
        assertNotEquals(String.valueOf(me), TIMManager.getInstance().getLoginUser());
        assertNotEquals("501", TIMManager.getInstance().getLoginUser());
    }

    /** Waits for the forced-offline dialog and taps one of its buttons. */
    private static void tapInDialog(String button) throws InterruptedException {
        // The dialog is matched by its 下线通知 text, so another dialog that happens to be the latest
        // one does not end the wait.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下线通知"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        MessageTest.tap(dialog.getWindow().getDecorView(), button);
        // The tap itself must dismiss the dialog; this is checked right after the click, with no
        // idling.
        assertFalse(dialog.isShowing());
    }
}
