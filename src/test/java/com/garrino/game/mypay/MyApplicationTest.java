/*
 * Checks that Robolectric starts the app as MyApplication and that, with no test code loading
 * settings, MyConfig already returns the sample vivo app, ad app, banner and interstitial ids from
 * the test manifest's meta-data.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void appStartReadsTheManifestSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("sample-vivo-app-id", MyConfig.getAppId());
        assertEquals("sample-vivo-ad-app-id", MyConfig.getMobAppId());
        assertEquals("sample-banner-id", MyConfig.getMobBannerId());
        assertEquals("sample-interstitial-id", MyConfig.getMobInstlId());
    }
}
