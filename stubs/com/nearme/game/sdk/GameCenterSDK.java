// Stand-in for the game center SDK: login answers from the account on this device.
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    // Signed in to the game center on this device; null when none.
    public static String account;
    private static final GameCenterSDK sInstance = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        if (account != null) {
            callback.onSuccess(account);
        } else {
            callback.onFailure("No game center account is signed in", 1);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
