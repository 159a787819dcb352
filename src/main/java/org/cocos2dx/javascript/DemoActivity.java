/*
 * Ties a Cocos activity to the GameCenterSDK. onCreate stores the instance in a static field and
 * starts a login. The back key or onBackPressed asks the SDK to confirm exit, and the exit
 * callback ends the process through AppUtil. The login and exit paths read the static field from
 * runnables queued with runOnGLThread, so it must be set before either runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

public class DemoActivity extends AppActivity {
    /**
     * Static handle set in onCreate and read by the doLoginPost and doExitPost runnables instead
     * of an outer this.
     */
    public static DemoActivity mDemoActivity;
    public Handler UIHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only the first down of a back press reaches the SDK. Held-key repeats (count 1,
                // 2, ...) fall through to super, so one press opens one exit prompt.
                if (event.getRepeatCount() == 0) {
                    GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                        @Override
                        public void exitGame() {
                            // Runs only if the player confirms in the SDK's exit flow.
                            AppUtil.exitGameProcess(DemoActivity.this);
                            Log.i("MyApplication", "dispatchKeyEvent按下返回键，退出游戏dispatchKeyEvent");
                        }
                    });
                    return true;
                }
            }
        }
        // Every other key event is passed on; the consumed first down leaves its up untracked.
        return super.dispatchKeyEvent(event);
    }


    public void doLoginPost() {
        mDemoActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                //用户登录
                GameCenterSDK.getInstance().doLogin(DemoActivity.mDemoActivity, new ApiCallback() {
                    @Override
                    public void onSuccess(String obj) {
                        Log.i("MyApplication", "登陆成功");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Log.i("MyApplication", "登陆失败");
                        // Shows the SDK's failure message to the player; the code argument is not
                        // used.
                        Toast.makeText(DemoActivity.mDemoActivity, msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    public void doExitPost() {
        mDemoActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().onExit(
                        DemoActivity.mDemoActivity, new GameExitCallback() {
                            @Override
                            public void exitGame() {
                                AppUtil.exitGameProcess(DemoActivity.mDemoActivity);
                                Log.i("MyApplication", "onBackPressed按下返回键，退出游戏");
                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends this callback into the same SDK exit flow the key handler uses.
        doExitPost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("MyApplication", "onCreate");
        // Must come before doLoginPost, whose runnable dereferences this field.
        mDemoActivity = this;
        doLoginPost();
    }
}
