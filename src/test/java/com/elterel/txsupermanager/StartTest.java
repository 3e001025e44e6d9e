/*
 * Checks that with no saved account the entry screen goes straight to the login screen.
 */
package com.elterel.txsupermanager;

import com.elterel.txsupermanager.activity.EnterActivity;
import com.elterel.txsupermanager.activity.account.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void startWithNoSavedAccountOpensLogin() {
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        next(enter, LoginActivity.class);
    }
}
