// Stand-in for Capacitor's BridgeActivity: the bridge that keeps the plugins and takes their calls.
package com.getcapacitor;

import android.app.Activity;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            // Builds the plugin at once, while Capacitor keeps the class and builds plugins during
            // onCreate.
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.context = this;
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void callPluginMethod(String pluginName, String methodName, PluginCall call)
            throws ReflectiveOperationException {
        Plugin plugin = plugins.get(pluginName);
        plugin.getClass().getMethod(methodName, PluginCall.class).invoke(plugin, call);
    }
}
