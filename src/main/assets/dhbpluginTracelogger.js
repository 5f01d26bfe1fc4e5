/*
 * dhb/plugin/tracelogger: uploadLog({uuid, startTime, endTime}, callback) starts a log upload;
 * watch(uuid, {onProgress, onComplete}) hears of it, as the app calls notifyProgress and
 * notifyComplete (an empty error text when the upload succeeded).
 */
(function () {
    var listeners = {};
    var tracelogger = dhb.definePlugin('dhb/plugin/tracelogger', ['getAppIdentify', 'setConfig', 'uploadLog']);
    tracelogger.watch = function (jobId, listener) {
        listeners[jobId] = listener;
    };
    tracelogger.notifyProgress = function (jobId, percent) {
        var listener = listeners[jobId];
        if (listener && listener.onProgress) {
            listener.onProgress(parseFloat(percent));
        }
    };
    tracelogger.notifyComplete = function (jobId, error) {
        var listener = listeners[jobId];
        delete listeners[jobId];
        if (listener && listener.onComplete) {
            listener.onComplete(error);
        }
    };
})();
