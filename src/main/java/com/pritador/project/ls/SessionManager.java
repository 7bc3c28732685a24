package com.pritador.project.ls;

import android.webkit.CookieManager;

/**
 * The game page's web session: the game screen clears it when the user leaves a game, so the
 * next game page starts without the last one's session cookies.
 */
public class SessionManager {

    public static void clear() {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
