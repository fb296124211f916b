/*
 * Exercises the older ChatActivity, which a message notification opens, against the test backend's
 * IM routes. Each test makes users, seeds messages with ImRoutes as though the peer sent them, and
 * opens the chat through openChat. openChat first launches the app so IM is logged in, then starts
 * ChatActivity with the notification's extras. The tests check the emotion panel and a sent
 * emotion kept as text under one ImageSpan, that older history pages keep the order messages were
 * sent in, and that a voice message is fetched from the backend's storage into the record folder
 * and played. player reads the activity's private player by reflection.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendServer;
import backend.ImRoutes;

import com.alibaba.fastjson.JSONObject;
import com.kk.taurus.playerbase.AVPlayer;
import com.yc.apebusiness.ui.activity.ChatActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The old chat screen that the notification opens: history, text with emotions, a voice played. */
@RunWith(RobolectricTestRunner.class)
public class MessageOldChatTest {

    @Test
    public void sendsTextWithAnEmotion() throws Exception {
        // Only me logs in; the peer exists just on the backend, and its messages come from
        // ImRoutes.send.
        int me = MessageTest.logIn(MessageTest.newUser("M4 买家"));
        int peer = MessageTest.newUser("M4 小铺");
        ImRoutes.send(peer, me, "M4 在吗");
        Activity chat = openChat(peer, "M4 小铺");
        Backend.await(() -> Backend.texts(chat.findViewById(R.id.recyclerview)).contains("M4 在吗"));
        assertEquals("M4 小铺", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        View send = chat.findViewById(R.id.send_btn);
        // With an empty input the send button stays gone; it is kept in send and clicked later,
        // once the input holds text.
        assertEquals(View.GONE, send.getVisibility());

        chat.findViewById(R.id.face_iv).performClick();
        // The emotion grid is built after the click, so this idles for up to 50 rounds until a
        // visible GridView is under emotion_layout.
        Backend.idleUntil(() -> MessageTest.first(chat.findViewById(R.id.emotion_layout), GridView.class) != null, 50);
        GridView emotions = MessageTest.first(chat.findViewById(R.id.emotion_layout), GridView.class);
        // Item 0 inserts the tag [微笑] as text under one ImageSpan, so appending 好的 gives "[微笑]好的"
        // with a single span.
        emotions.performItemClick(null, 0, 0);
        EditText input = chat.findViewById(R.id.content_et);
        input.append("好的");
        assertEquals("[微笑]好的", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        // While the emotion panel is open, back closes the panel instead of finishing the chat.
        chat.onBackPressed();
        assertEquals(View.GONE, chat.findViewById(R.id.emotion_layout).getVisibility());
        assertFalse(chat.isFinishing());

        send.performClick();
        // The conversation then holds two messages: the peer's greeting at index 0 and the sent
        // one at index 1.
        Backend.await(() -> ImRoutes.messages(me, peer).size() == 2);
        JSONObject sent = ImRoutes.messages(me, peer).get(1);
        assertEquals("[微笑]好的", sent.getJSONArray("elems").getJSONObject(0).getString("text"));
        View row = MessageTest.find(chat.findViewById(R.id.recyclerview),
                v -> v instanceof TextView && "[微笑]好的".equals(((TextView) v).getText().toString()));
        // The list row keeps the span: 0 to 6 is the whole six-character text, four for the tag
        // and two for 好的, and it must carry exactly one ImageSpan.
        assertEquals(1, ((Spanned) ((TextView) row).getText()).getSpans(0, 6, ImageSpan.class).length);
    }

    @Test
    public void olderHistoryLoadsAboveInTheOrderItWasSent() throws Exception {
        int me = MessageTest.logIn(MessageTest.newUser("M4 读者"));
        int peer = MessageTest.newUser("M4 作者");
        // Twenty numbered messages are seeded; the chat's first page is the newest one, so it
        // shows 第20条.
        for (int i = 1; i <= 20; i++) {
            ImRoutes.send(peer, me, "M4 第" + i + "条");
        }
        Activity chat = openChat(peer, "M4 作者");
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        Backend.await(() -> Backend.texts(list).contains("M4 第20条"));
        // scrolled to the top, the five older messages are fetched and shown above
        list.scrollToPosition(0);
        // Seeing 第1条 means every page back to the oldest message has loaded.
        Backend.await(() -> Backend.texts(list).contains("M4 第1条"));
        // Only the seeded texts are kept, in display order; the loop needs entry i to be 第(i+1)条,
        // so a duplicate, a gap or a page inserted out of order fails.
        List<String> shown = Backend.texts(list).stream().filter(t -> t.startsWith("M4 第")).collect(Collectors.toList());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals("M4 第" + (i + 1) + "条", shown.get(i));
        }
    }

    @Test
    public void playsTheVoiceOfAMessage() throws Exception {
        int me = MessageTest.logIn(MessageTest.newUser("M4 听众"));
        int peer = MessageTest.newUser("M4 主播");
        BackendServer server = Backend.start();
        // The id is part of the uuid so each user's voice file is distinct; the same uuid names
        // both the upload and the cached file.
        String uuid = "m4voice" + me;
        // The voice bytes are uploaded with a raw PUT to the backend's storage route, under the
        // uuid the message below points at.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "/cos/im_sound/" + uuid).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write("voice".getBytes());
        }
        assertEquals(200, put.getResponseCode());
        // The 3 is the voice length in seconds, which the row shows as 03”.
        ImRoutes.sendVoice(peer, me, uuid, 3);

        Activity chat = openChat(peer, "M4 主播");
        Backend.await(() -> Backend.texts(chat.findViewById(R.id.recyclerview)).contains("03”"));
        File cached = new File(Environment.getExternalStorageDirectory() + "/ApeBusiness/Record/" + uuid);
        // Robolectric's media player plays only sources it has been told about, so the cached path
        // is registered as 3000 ms long before the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MessageTest.find(chat.findViewById(R.id.recyclerview), v -> v.getId() == R.id.voice_layout).performClick();

        AVPlayer player = player(chat);
        Backend.await(player::isPlaying);
        // The player's source is the local cached path, and that file holds the uploaded bytes
        // "voice", so the audio came from storage into the record folder.
        assertEquals(cached.getPath(), player.getDataSource().getData());
        assertEquals("voice", new String(Files.readAllBytes(cached.toPath())));
    }

    /** The old chat as MessageService's notification opens it, once the app has started (IM logged in). */
    static Activity openChat(int peer, String nick) throws Exception {
        // Launching with null starts the app, so IM is logged in before the chat opens.
        Backend.launch(null);
        // The peer goes in as a string, with an empty head url and notification set to true: the
        // extras a notification passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("peer", String.valueOf(peer)).putExtra("nick_name", nick)
                .putExtra("head_url", "").putExtra("notification", true);
        return Backend.launch(intent);
    }

    static AVPlayer player(Activity chat) throws ReflectiveOperationException {
        // ChatActivity keeps its player in the private field mAVPlayer, and reflection is the way
        // to reach it from here.
        java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("mAVPlayer");
        f.setAccessible(true);
        return (AVPlayer) f.get(chat);
    }
}
