/*
 * Routes bridge calls from the web page to plugin objects through reflection. Plugins are
 * discovered with ServiceLoader in the constructor or loaded by class name in getPlugin. All of
 * them share the JsEngine and are cached in the plugins map, which is also used for teardown and
 * activity result forwarding. exec parses a JSON request, resolves the plugin key or a derived
 * class name, then picks one of three invocation paths: a background thread for pluginInitialize,
 * a JsCallback-based call when the method's last parameter is a JsCallback, or a direct
 * synchronous call. Every outcome, including failures, is reported through the ExecCallback.
 */
package com.landatix;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import jsbridge.ExecCallback;
import jsbridge.JsCallback;
import jsbridge.JsEngine;
import jsbridge.PluginBase;

public class DHBridgePluginManager {

    private WebView webView;
    private JsEngine engine;
    protected HashMap<String, PluginBase> plugins;

    DHBridgePluginManager(WebView view, JsEngine jsEngine) {
        webView = view;
        engine = jsEngine;
        plugins = new HashMap<>();

        ServiceLoader<PluginBase> loader = ServiceLoader.load(PluginBase.class);
        Iterator<PluginBase> iterator = loader.iterator();
        while (iterator.hasNext()) {
            PluginBase plugin = iterator.next();
            // Each discovered plugin is keyed by its lowercased simple class name, so a class
            // named FooBar is stored as "foobar".
            plugin.engine = engine;
            String id = plugin.getClass().getSimpleName().toLowerCase();
            plugins.put(id, plugin);
        }
    }

    private String capitalize(String s) {
        // Upper-cases only the first character, so "scan" becomes "Scan". An empty string throws
        // StringIndexOutOfBoundsException.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    // Whether the plugin method takes a JsCallback as its last parameter
    private Boolean needsCallback(String name, String action) throws ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchMethodException {
        PluginBase plugin = getPlugin(name);
        Method[] methods = plugin.getClass().getMethods();
        Method method = null;
        // The first public method with a matching name is used, inherited ones included.
        // getMethods returns methods in no fixed order, so with overloads the chosen one is not
        // determined.
        for (Method m : methods) {
            if (action.equals(m.getName())) {
                method = m;
                break;
            }
        }

        if (method == null) {
            return false;
        }
        int paramCount = method.getParameterTypes().length;
        if (paramCount < 1) return false;
        return method.getParameterTypes()[paramCount - 1].equals(JsCallback.class);
    }

    private Method findPluginMethod(PluginBase plugin, String action, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = plugin.getClass().getMethod(action, parameterTypes);
        // Public methods inherited from Object, such as getClass, are refused so they cannot be
        // called by name from the page.
        if (method.getDeclaringClass() == Object.class) {
            throw new NoSuchMethodException(action);
        }
        return method;
    }

    public Object invokePluginSync(String name, String action, String args) throws NoSuchMethodException, ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
        PluginBase plugin = getPlugin(name);
        // A null args value selects the no-argument overload. Otherwise the method must take
        // exactly one String.
        if (args == null) {
            return findPluginMethod(plugin, action).invoke(plugin);
        } else {
            return findPluginMethod(plugin, action, String.class).invoke(plugin, args);
        }
    }

    public void invokePluginAsync(String name, String action, String args, JsCallback callback) throws NoSuchMethodException, ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
        PluginBase plugin = getPlugin(name);
            // The callback is always the last parameter, either alone or after a single String.
            if (args == null) {
                findPluginMethod(plugin, action, JsCallback.class).invoke(plugin, callback);
            } else {
                findPluginMethod(plugin, action, String.class, JsCallback.class).invoke(plugin, args, callback);
            }
    }

    public void destroyPlugins() {
        if (plugins != null) {
            Collection<PluginBase> pluginBases = plugins.values();
            for (PluginBase pluginBase : pluginBases) {
                pluginBase.destroy();
            }
        }
    }

    public PluginBase getPlugin(String name) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        PluginBase plugin;
        // Lookup is by exact key. Discovered plugins use lowercased simple names, while plugins
        // loaded here are cached under their full class name.
        if (plugins.containsKey(name)) {
            plugin = plugins.get(name);
        } else {
            // The class is loaded without static initialisation, must extend PluginBase, and needs
            // an accessible no-argument constructor for newInstance.
            Class<?> pluginClass = Class.forName(name, false, DHBridgePluginManager.class.getClassLoader());
            if (!PluginBase.class.isAssignableFrom(pluginClass)) {
                throw new ClassNotFoundException(name);
            }
            plugin = pluginClass.asSubclass(PluginBase.class).newInstance();
            plugin.engine = engine;
            plugins.put(name, plugin);
        }
        return plugin;
    }

    public void exec(String method, final ExecCallback callback) {
        try {
            Gson gson = new Gson();
            Map<String, Object> methodData = gson.fromJson(method, HashMap.class);
            String pluginNameData = (String) methodData.get("pluginName");
            String pluginMethod = (String) methodData.get("pluginMethod");
            String pluginArgs = null;
            // Non-string args are serialised back to JSON. Gson reads JSON numbers as Double here,
            // so {"a":1} is passed on as {"a":1.0}.
            if (methodData.get("pluginArgs") != null) {
                Object pluginArgsObj = methodData.get("pluginArgs");
                if (pluginArgsObj instanceof String) {
                    pluginArgs = pluginArgsObj.toString();
                } else {
                    pluginArgs = gson.toJson(pluginArgsObj);
                }
            }

            // The name must have exactly three slash-separated parts. For example,
            // "abc/device/scan" gives the key "abcdevicescan".
            String[] pluginNameStrings = pluginNameData.split("/");
            if (pluginNameStrings == null || pluginNameStrings.length != 3) {
                callback.onResult(null, new Exception("Invalid plugin name: " + pluginNameData));
                return;
            }

            String pluginName = pluginNameStrings[0] + pluginNameStrings[1] + pluginNameStrings[2];
            pluginName = pluginName.toLowerCase();

            // Unknown plugin ids fall back to a class name built from the three name parts
            if (!this.plugins.containsKey(pluginName)) {
                StringBuilder sb = new StringBuilder();
                sb.append(pluginNameStrings[0].toUpperCase()).append(capitalize(pluginNameStrings[1])).append(capitalize(pluginNameStrings[2]));
                // For "abc/device/scan" this builds "com.abc.device.ABCDeviceScan": the first part
                // is fully upper-cased, and the other two are capitalised.
                pluginName = "com." + pluginNameStrings[0].toLowerCase() + ".".toLowerCase() + pluginNameStrings[1].toLowerCase() + ".".toLowerCase() + sb.toString();
            }

            if (pluginMethod.equals("pluginInitialize")) {
                final String name = pluginName;
                final String argsCopy = pluginArgs;
                // Loading on the calling thread means a missing or invalid class is reported
                // through the outer catch before any thread starts.
                getPlugin(name);
                // Initialisation runs on a new thread, so the callback fires from that thread and
                // not from the caller's.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Object result = invokePluginSync(name, pluginMethod, argsCopy);
                            callback.onResult(result, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(null, e);
                        }
                    }
                }.start();
            } else if (needsCallback(pluginName, pluginMethod)) {
                // For these methods the plugin decides when to answer: resolve maps to a result
                // and reject maps to an error.
                invokePluginAsync(pluginName, pluginMethod, pluginArgs, new JsCallback() {
                    @Override
                    public void reject(Exception error) {
                        callback.onResult(null, error);
                    }

                    @Override
                    public void resolve(Object obj) {
                        callback.onResult(obj, null);
                    }
                });
            } else {
                Object result = invokePluginSync(pluginName, pluginMethod, pluginArgs);
                callback.onResult(result, null);
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            // The exception thrown inside the plugin method is unwrapped, so the caller sees that
            // cause rather than the reflection wrapper.
            callback.onResult(null, new Exception(e.getTargetException()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null, e);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards to every cached plugin, both those discovered at construction and those loaded
        // later by class name. Each plugin checks the request code itself.
        Collection<PluginBase> installedPlugins = this.plugins.values();

        for (Iterator iterator = installedPlugins.iterator(); iterator.hasNext(); ) {
            PluginBase plugin = (PluginBase) iterator.next();
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
