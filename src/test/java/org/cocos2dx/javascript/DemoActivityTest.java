/*
 * Robolectric tests of DemoActivity's sign-in and back-key exit. Each test sets GameCenterSDK's
 * static account before the activity is created, so doLogin succeeds or fails by that value. The
 * tests then check the success log or the failure toast. They also check that the back key and
 * onBackPressed lead to finishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    /**
     * The account is set before setupActivity because login runs while the activity is created.
     * The field is static and outlives a test, so every test must set it.
     */
    private DemoActivity start(String account) {
        GameCenterSDK.account = account;
        return Robolectric.setupActivity(DemoActivity.class);
    }

    @Test
    public void signsInOnStart() {
        start("player");
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream().anyMatch(l -> l.msg.equals("登陆成功")));
    }

    @Test
    public void showsLoginFailure() {
        start(null);
        // The toast shows the message that GameCenterSDK passes to onFailure.
        assertEquals("No game center account is signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyExitsOnFirstDown() {
        DemoActivity activity = start(null);
        // A repeat count of 1 makes this a held-key repeat, which must not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertFalse(activity.isFinishing());
        // A fresh press, with repeat 0, is expected to finish at once.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The up event must queue no further work on the main looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void onBackPressedExitsAfterQueue() {
        DemoActivity activity = start(null);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // onBackPressed only queues the exit, and running the main looper's pending tasks is what
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
