// Stand-in for Capacitor's Plugin: the base class of plugins, given its context by the bridge.
package com.getcapacitor;

import android.content.Context;

public class Plugin {

    Context context;

    public Context getContext() {
        return context;
    }
}
