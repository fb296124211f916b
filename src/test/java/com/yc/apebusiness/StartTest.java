/*
 * Tests drive the app from its start screen through Backend, which launches an activity, waits on
 * a condition, lists a view tree's texts, taps a list row by its text and hands back the intents
 * the app started. The first test clicks the bottom tabs and checks which ones send the user to
 * login. The other two tests wait for content to load before reading the screen's texts.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start and the tab guard, the home feed, categories to the products of a tag. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensMainAndGuardsTheUserTabs() throws Exception {
        // A null intent makes Backend.launch start the app as a launcher would, and the test
        // expects that start to end on MainActivity.
        Activity main = Backend.launch(null);
        assertEquals(MainActivity.class, main.getClass());
        // Each tab click must start LoginActivity; nextStarted is read once per click, so every
        // tab is checked on its own.
        for (int tab : new int[]{R.id.chat_layout, R.id.shop_cart_layout, R.id.my_layout}) {
            main.findViewById(tab).performClick();
            Intent next = Backend.nextStarted();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // The category tab needs no login: no activity is started, so nextStarted gives null.
        main.findViewById(R.id.category_layout).performClick();
        assertEquals(null, Backend.nextStarted());
    }

    @Test
    public void homeShowsBannerProductsDemandsAndAuthors() throws Exception {
        Activity main = Backend.launch(null);
        // The feed loads asynchronously, so the texts are read only after the marker text has
        // appeared.
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains("知识小铺"));
        List<String> texts = Backend.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("考研数学复习笔记"));
        assertTrue(texts.contains("英语听力材料讲解音频"));
        // A demand that is not paid must not be shown on the home screen.
        assertFalse("an unpaid demand", texts.contains("求一份考研英语作文模板"));
        assertFalse(texts.contains("加载失败，点击重试"));
    }

    @Test
    public void categoriesOpenTheProductsOfATag() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.category_layout).performClick();
        // Wait for the first type's tags before tapping another type, so the next wait really sees
        // the switch.
        Backend.await(() -> Backend.texts(main.findViewById(R.id.tag_recycler_view)).contains("考研"));
        Backend.tapRow(main, R.id.type_recycler_view, "职场");
        Backend.await(() -> Backend.texts(main.findViewById(R.id.tag_recycler_view)).contains("面试"));
        Backend.tapRow(main, R.id.tag_recycler_view, "面试");
        Intent next = Backend.nextStarted();
        assertEquals(ProductsActivity.class.getName(), next.getComponent().getClassName());

        Activity products = Backend.launch(next);
        Backend.await(() -> Backend.texts(products.getWindow().getDecorView()).contains("面试技巧视频课"));
        // A product of another tag must be absent, which shows that the list is filtered by the
        // chosen tag.
        assertFalse(Backend.texts(products.getWindow().getDecorView()).contains("考研数学复习笔记"));
    }
}
