// Stand-in for Capacitor's PluginMethod: marks a plugin method that the web layer calls.
package com.getcapacitor;

/**
 * Unlike Capacitor's, not kept at runtime.
 */
public @interface PluginMethod {}
