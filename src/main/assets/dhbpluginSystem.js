/* dhb/plugin/system: the app's and the phone's information and settings pages. */
dhb.definePlugin('dhb/plugin/system', ['getAppInfo', 'getNetworkConnectionType', 'getSystemBlueToothState',
    'getSystemInfo', 'getWIFISSID', 'openAppSetting', 'openSystemSetting']);
