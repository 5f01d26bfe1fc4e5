/* The app's folders for a page: the app puts each folder's path in place of its dhbfile:// name. */
(function () {
    window.dhb.env = {
        documentsPath: 'dhbfile://DHB_DOCUMENTS/',
        cachePath: 'dhbfile://DHB_CACHE/',
        downloadPath: 'dhbfile://DHB_PUBLIC_DOWNLOAD/'
    };
})();
