/*
 * dhb/plugin/messagehandle: callHandler({handlerName, args}, callback) calls a handler the app
 * registered; registerHandler(name, handler) gives the app a page handler, which the app calls
 * through callJsHandler(name, args) and whose return value it gets.
 */
(function () {
    var handlers = {};
    var messagehandle = dhb.definePlugin('dhb/plugin/messagehandle', ['callHandler']);
    messagehandle.registerHandler = function (name, handler) {
        handlers[name] = handler;
    };
    messagehandle.callJsHandler = function (name, args) {
        var handler = handlers[name];
        return handler ? handler(args) : undefined;
    };
})();
