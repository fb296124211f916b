/*
 * Covers the messages tab, the newer ChatActivity, the notification for a message that arrives
 * while another screen is open, and a demand's chat buttons, all against the in-process backend.
 * Tests make fresh users with newUser so that no two tests share a conversation. They log in with
 * logIn, seed messages with ImRoutes and poll the screen with Backend.await until the expected
 * text or badge appears. The static helpers also serve MessageImTest and MessageOldChatTest. find
 * walks visible views depth first, and tap climbs from the matched text to its nearest clickable
 * ancestor.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.ImRoutes;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMManager;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.SearchActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages tab, the chat, the notification, a demand's chat button (the old chat: MessageOldChatTest). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messagesTabListsConversationsAndTheBadgeClearsAsTheyAreRead() throws Exception {
        // Each test's users are new, so the counts below cover only these three messages.
        int me = logIn(newUser("M1 买家"));
        int shop = newUser("M1 小铺");
        int english = newUser("M1 英语角");
        Activity main = Backend.launch(null);
        ImRoutes.send(shop, me, "M1 你好");
        ImRoutes.send(english, me, "M1 在吗");
        ImRoutes.send(english, me, "M1 还在吗");
        // Three unread messages from two senders make the tab badge 3.
        Backend.await(() -> badge(main) == 3);

        main.findViewById(R.id.chat_layout).performClick();
        // The newest conversation's name appearing means the session list has been filled.
        Backend.await(() -> Backend.texts(main.findViewById(R.id.session_panel)).contains("M1 英语角"));
        View panel = main.findViewById(R.id.session_panel);
        // Texts come in tree order: the 英语角 row comes first, having the latest message, with that
        // message and its unread 2, then 小铺 with its message and 1; entries 1 and 5 are not
        // checked.
        List<String> rows = Backend.texts(panel);
        assertEquals("M1 英语角", rows.get(0));
        assertEquals(Arrays.asList("M1 还在吗", "2", "M1 小铺"), rows.subList(2, 5));
        assertEquals(Arrays.asList("M1 你好", "1"), rows.subList(6, 8));

        tap(panel, "M1 英语角");
        Intent chat = Backend.nextStarted();
        // The chat is started with the peer's id as a string extra named peer_id.
        assertEquals(String.valueOf(english), chat.getStringExtra("peer_id"));
        Backend.launch(chat);
        // Opening the 英语角 chat reads its two messages, so the badge drops from 3 to 1 and that
        // row's 2 leaves the list.
        Backend.await(() -> badge(main) == 1);
        assertFalse(Backend.texts(panel).contains("2"));
    }

    @Test
    public void chatShowsHistorySendsAndReceives() throws Exception {
        int me = logIn(newUser("M2 买家"));
        int peer = newUser("M2 小铺");
        ImRoutes.send(peer, me, "M2 历史");
        Activity main = Backend.launch(null);
        main.findViewById(R.id.chat_layout).performClick();
        Backend.await(() -> Backend.texts(main.findViewById(R.id.session_panel)).contains("M2 历史"));
        tap(main.findViewById(R.id.session_panel), "M2 小铺");
        Activity chat = Backend.launch(Backend.nextStarted());
        View panel = chat.findViewById(R.id.chat_panel);
        Backend.await(() -> Backend.texts(panel).containsAll(Arrays.asList("M2 小铺", "M2 历史")));

        // Send with an empty input must send nothing: after 10 idle rounds the backend still holds
        // only the seeded message.
        tap(panel, "发送");
        Backend.idleUntil(() -> false, 10);
        assertEquals(1, ImRoutes.messages(me, peer).size());
        EditText input = first(panel, EditText.class);
        input.setText("M2 你好");
        tap(panel, "发送");
        Backend.await(() -> ImRoutes.messages(me, peer).size() == 2);
        assertEquals("M2 你好", ImRoutes.messages(me, peer).get(1).getJSONArray("elems").getJSONObject(0).get("text"));
        // A sent message empties the input.
        assertEquals("", input.getText().toString());

        ImRoutes.send(peer, me, "M2 收到");
        Backend.await(() -> Backend.texts(panel).contains("M2 收到"));
        // A message arriving while its chat is open is read at once, so the badge goes to 0.
        Backend.await(() -> badge(main) == 0);
        assertTrue(Backend.texts(panel).contains("M2 你好"));
    }

    @Test
    public void aMessageElsewhereRaisesANotificationThatOpensTheChat() throws Exception {
        int me = logIn(newUser("M3 买家"));
        int peer = newUser("M3 英语角");
        Backend.launch(null);
        Context app = RuntimeEnvironment.getApplication();
        // Opening the search screen leaves the app on a screen that is not the chat when the
        // message arrives.
        Backend.launch(new Intent(app, SearchActivity.class));
        ImRoutes.send(peer, me, "M3 有空吗");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification carries the peer's nick as title, the message as text, and a
        // large icon.
        Backend.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("M3 英语角", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("M3 有空吗", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(n.getLargeIcon());

        // The notification's saved intent opens the older ChatActivity in ui.activity, not the
        // hierarchy one imported above.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        Activity chat = Backend.launch(open);
        assertEquals(com.yc.apebusiness.ui.activity.ChatActivity.class, chat.getClass());
        Backend.await(() -> Backend.texts(chat.findViewById(R.id.recyclerview)).contains("M3 有空吗"));
        assertEquals("M3 英语角", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void demandChatButtonsOpenTheOwnerAndTheWinner() throws Exception {
        // As the seeded account 13900000001, demand 801's chat button must open a chat with user
        // 503.
        logIn("13900000001");
        Context app = RuntimeEnvironment.getApplication();
        Activity detail = Backend.launch(new Intent(app, CustomizedDetailsActivity.class).putExtra("customized_id", 801));
        detail.findViewById(R.id.chat_layout).performClick();
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("503", chat.getStringExtra("peer_id"));

        // the owner, once 502's shop works on his demand, chats with its author
        JSONObject demand = Backend.start().store.find("customizations", "customization_id", 802);
        demand.put("author_id", 602);
        try {
            logIn("13900000003");
            Activity own = Backend.launch(new Intent(app, CustomizedDetailsActivity.class).putExtra("customized_id", 802));
            own.findViewById(R.id.chat_with_bidder_layout).performClick();
            // The bidder chat button must open a chat with 502.
            assertEquals("502", awaitStarted().getStringExtra("peer_id"));
        } finally {
            demand.remove("author_id");
        }
    }

    static Intent awaitStarted() throws InterruptedException {
        // The array lets the lambda keep what it found; once it is set, the short-circuit stops
        // any further nextStarted calls, so the first non-null intent is returned.
        Intent[] next = new Intent[1];
        Backend.await(() -> next[0] != null || (next[0] = Backend.nextStarted()) != null);
        return next[0];
    }

    /** The unread number the messages tab's badge draws. */
    static int badge(Activity main) {
        // The badge is the second child of the tab's parent, and its count lives in the private
        // field mNumber; a reflection failure is turned into an AssertionError.
        View badge = ((ViewGroup) main.findViewById(R.id.chat_layout).getParent()).getChildAt(1);
        try {
            java.lang.reflect.Field number = badge.getClass().getDeclaredField("mNumber");
            number.setAccessible(true);
            return number.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the clickable view around the text view that shows text, under root. */
    static void tap(View root, String text) {
        // Matching is on the whole text; from the match the loop climbs to the first clickable
        // ancestor, and if there is none the error lists the texts under root.
        View v = find(root, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()));
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text + " in " + Backend.texts(root));
        }
        v.performClick();
    }

    static <T extends View> T first(View root, Class<T> type) {
        // Returns the first visible view of that type in depth-first order, or null, since cast
        // passes null through.
        return type.cast(find(root, type::isInstance));
    }

    static View find(View v, java.util.function.Predicate<View> test) {
        // Depth first and pre-order: a view is tested before its children, and one that is not
        // VISIBLE never matches itself, but its children are still searched.
        if (v.getVisibility() == View.VISIBLE && test.test(v)) {
            return v;
        }
        // A plain View skips this loop, and the first match in any child subtree ends the search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A new user in the backend replacement, phone "139" + id (so that each test has its own conversations). */
    static int newUser(String nick) throws Exception {
        BackendServer server = Backend.start();
        // Allocating the id and inserting the user happen under the store's lock, so another
        // thread using the store cannot get between them.
        synchronized (server.store) {
            int id = server.store.newId();
            // A clone of seeded user 503 supplies every other field; for id 1234 the new user is
            // nick plus phone "1391234".
            JSONObject u = (JSONObject) server.store.users.get(503).clone();
            u.put("user_id", id);
            u.put("nick_name", nick);
            u.put("phone_number", "139" + id);
            server.store.users.put(id, u);
            return id;
        }
    }

    /** Logs in through the backend and keeps what LoginActivity keeps; answers the user id. */
    static int logIn(int id) throws Exception {
        // Builds the same "139" + id phone that newUser stores; every account uses password
        // 123456.
        return logIn("139" + id);
    }

    static int logIn(String phone) throws Exception {
        return Backend.logIn(phone, "123456");
    }
}
