/*
 * The page side of the app's bridge. dhb.define and dhb.require keep the script modules by id. The
 * dhb/channel module sends a page's call of a plugin method to the app's dh_android_Bridge
 * interface, and notifyWatchers, which the app runs with its answer, hands that answer to the
 * call's callback as callback(result, data): result false carries the error text as data.
 * dhb.definePlugin makes a module whose methods call the plugin's methods of the same names.
 * The app runs this file with its lines joined: no line comments, every statement ends with ;.
 */
(function () {
    if (window.dhb) {
        return;
    }
    var modules = {};
    var watchers = {};
    var lastCallbackId = 0;

    function exec(pluginName, pluginMethod, pluginArgs, callback) {
        var callbackId = String(++lastCallbackId);
        if (callback) {
            watchers[callbackId] = callback;
        }
        var data = {pluginName: pluginName, pluginMethod: pluginMethod};
        if (pluginArgs !== undefined && pluginArgs !== null) {
            data.pluginArgs = pluginArgs;
        }
        dh_android_Bridge.dhBridge(JSON.stringify({callbackId: callbackId, data: data}));
    }

    function define(id, module) {
        modules[id] = module;
        return module;
    }

    window.dhb = {
        define: define,
        require: function (id) {
            return modules[id];
        },
        definePlugin: function (id, methods) {
            var plugin = modules[id] || {};
            methods.forEach(function (method) {
                plugin[method] = function (args, callback) {
                    if (typeof args === 'function') {
                        callback = args;
                        args = null;
                    }
                    exec(id, method, args, callback);
                };
            });
            return define(id, plugin);
        },
        /* The app calls these when its page shows and hides; a page replaces them to hear of it. */
        dhbViewLifecycle: {
            dhbViewDidAppear: function () {
            },
            dhbViewDidDisappear: function () {
            }
        }
    };

    define('dhb/channel', {
        exec: exec,
        notifyWatchers: function (message) {
            var response = JSON.parse(message);
            var callback = watchers[response.callbackId];
            delete watchers[response.callbackId];
            if (callback) {
                callback(response.result, response.data);
            }
        }
    });
})();
