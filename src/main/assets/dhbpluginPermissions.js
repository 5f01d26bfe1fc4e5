/* dhb/plugin/permissions: getState(category, callback) and request(category, callback). */
dhb.definePlugin('dhb/plugin/permissions', ['getState', 'request']);
