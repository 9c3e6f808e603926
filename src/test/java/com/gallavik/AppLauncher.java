package com.gallavik;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and prints its log, standing for the player where a tap is
 * needed (README: mvn -q test -Dtest=AppLauncher). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("[host] opening the launcher activity");
        Host.launch();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("[player] taps \"" + agreement.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\"");
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UnityPlayerActivity game = Host.runUntil(UnityPlayerActivity.class, 30);
        assertNotNull("the game activity did not open", game);
        System.out.println("[host] the game activity is up: " + game.getClass().getName());
    }
}
