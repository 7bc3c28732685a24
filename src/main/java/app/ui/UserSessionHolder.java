/*
 * Lazily creates one shared holder for a FragmentEventListener; hasSession reports whether the
 * shared instance currently has one stored.
 */
package app.ui;

import events.FragmentEventListener;

public final class UserSessionHolder {
    public FragmentEventListener session;

    public static UserSessionHolder instance;

    public static UserSessionHolder getInstance() {
        if(instance == null) {
            instance = new UserSessionHolder();
        }

        return instance;
    }

    public boolean hasSession() {
        return instance.session != null;
    }
}
