/*
 * Shows a screen listing the open-source components the app uses, with their licences, in a
 * vertical list. onCreate sets the layout and then runs four steps in a fixed order: find the
 * views, set up the title bar, attach a fresh adapter to the list, and finally build the entries
 * and hand them to that adapter. initData depends on bindEvent having created the adapter first. A
 * tap on the title element with id 0 closes the screen with a slide-back animation.
 */
package com.mm.android.phone.opensource;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.phone.opensource.adapter.OpenSourceAdapter;

import java.util.ArrayList;
import java.util.List;

import model.AddDeviceMenuItem;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.layoutids.AnimResources;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

public class OpenSourceActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CommonTitle titleBar;
    /**
     * Filled only by initData; the adapter receives this list whole, and its order is the order in
     * which rows appear, with the first row also carrying the list header.
     */
    private List<AddDeviceMenuItem> licenses = new ArrayList<>();
    /**
     * Null until bindEvent runs, so nothing may touch it before then.
     */
    private OpenSourceAdapter licenseAdapter;

    /**
     * Receives the id of the tapped title element; only id 0 is handled, and every other id is
     * ignored.
     */
    private void handleTitleClick(int id) {
        switch (id) {
            case 0: {
                finish();
                // Called right after finish, as the platform expects, so the exit plays the
                // right-back and left-back animations instead of the default transition.
                overridePendingTransition(AnimResources.activity_right_back, AnimResources.activity_left_back);
            }
        }
    }

    /**
     * A linear layout manager stacks the rows vertically, and the adapter is created with the row
     * layout that each entry is inflated from.
     */
    private void bindEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        licenseAdapter = new OpenSourceAdapter(LayoutIds.adapter_open_source_item);
        recyclerView.setAdapter(licenseAdapter);
    }

    /**
     * Each entry carries a component name, a licence name and the links that the adapter opens
     * when a row's name or licence text is tapped.
     */
    private void initData() {
        AddDeviceMenuItem openssl = new AddDeviceMenuItem("openssl", "openssl",
                "https://www.openssl.org/source/license.html", "https://www.openssl.org/");
        AddDeviceMenuItem curl = new AddDeviceMenuItem("curl", "MIT",
                "https://opensource.org/licenses/MIT", "https://curl.haxx.se/");
        AddDeviceMenuItem freetype = new AddDeviceMenuItem("freetype", "BSD",
                "http://www.linfo.org/bsdlicense.html", "https://www.freetype.org/");
        AddDeviceMenuItem libpng = new AddDeviceMenuItem("libpng", "libpng",
                "http://libpng.org/pub/png/src/libpng-LICENSE.txt", "http://www.libpng.org/pub/png/");
        AddDeviceMenuItem libvorbis = new AddDeviceMenuItem("libvorbis", "BSD",
                "http://www.linfo.org/bsdlicense.html", "https://xiph.org/vorbis/");
        AddDeviceMenuItem expat = new AddDeviceMenuItem("expat", "MIT",
                "https://opensource.org/licenses/MIT", "https://libexpat.github.io/");
        AddDeviceMenuItem zlib = new AddDeviceMenuItem("zlib", "zlib",
                "http://zlib.net/zlib_license.html", "https://zlib.net/");
        AddDeviceMenuItem boringssl = new AddDeviceMenuItem("boringssl", "openssl",
                "https://www.openssl.org/source/license.html", "");
        AddDeviceMenuItem libjpeg = new AddDeviceMenuItem("libjpeg", "libjpeg",
                "http://en.wikipedia.org/wiki/Libjpeg", "https://www.ijg.org/");
        AddDeviceMenuItem libwebp = new AddDeviceMenuItem("libwebp", "BSD",
                "http://www.linfo.org/bsdlicense.html", "https://developers.google.com/speed/webp/");
        AddDeviceMenuItem okhttp = new AddDeviceMenuItem("okhttp", "Apache",
                "https://www.apache.org/licenses/", "https://squareup.com/us/en");
        AddDeviceMenuItem skia = new AddDeviceMenuItem("skia", "BSD",
                "http://www.linfo.org/bsdlicense.html", "");
        AddDeviceMenuItem actionbarsherlock = new AddDeviceMenuItem("actionbarsherlock", "Apache",
                "https://www.apache.org/licenses/", "http://actionbarsherlock.com/");
        AddDeviceMenuItem androidSupport = new AddDeviceMenuItem("android-support", "Apache",
                "https://www.apache.org/licenses/", "http://google.com/");
        AddDeviceMenuItem commonsLang = new AddDeviceMenuItem("commons-lang", "Apache",
                "https://www.apache.org/licenses/", "http://commons.apache.org/proper/commons-lang/");
        AddDeviceMenuItem cryptopp = new AddDeviceMenuItem("cryptopp", "Boost",
                "https://www.boost.org/users/license.html", "https://www.cryptopp.com/");
        AddDeviceMenuItem design = new AddDeviceMenuItem("design", "Apache",
                "https://www.apache.org/licenses/", "");
        AddDeviceMenuItem gson = new AddDeviceMenuItem("gson", "Apache",
                "https://www.apache.org/licenses/", "http://code.google.com/");
        AddDeviceMenuItem jsoncpp = new AddDeviceMenuItem("jsoncpp", "MIT",
                "https://opensource.org/licenses/MIT", "https://github.com/open-source-parsers/jsoncpp");
        AddDeviceMenuItem messageCommon = new AddDeviceMenuItem("message-common", "Apache",
                "https://www.apache.org/licenses/", "");
        AddDeviceMenuItem ormlite = new AddDeviceMenuItem("ormlite", "ISC",
                "https://www.isc.org/licenses/", "http://ormlite.sourceforge.net/");
        AddDeviceMenuItem tinyxml = new AddDeviceMenuItem("tinyxml", "zlib",
                "https://zlib.net/zlib_license.html", "http://www.grinninglizard.com/tinyxml/");
        AddDeviceMenuItem universalImageLoader = new AddDeviceMenuItem("universal-image-loader", "Apache",
                "https://www.apache.org/licenses/", "https://github.com/nostra13/Android-Universal-Image-Loader");
        AddDeviceMenuItem zxing = new AddDeviceMenuItem("zxing", "Apache",
                "https://www.apache.org/licenses/", "https://github.com/zxing/zxing");

        // The order of these calls sets the order shown on screen; an entry built above but not
        // added here would never appear.
        licenses.add(openssl);
        licenses.add(curl);
        licenses.add(freetype);
        licenses.add(libpng);
        licenses.add(libvorbis);
        licenses.add(expat);
        licenses.add(zlib);
        licenses.add(boringssl);
        licenses.add(libjpeg);
        licenses.add(libwebp);
        licenses.add(okhttp);
        licenses.add(skia);
        licenses.add(actionbarsherlock);
        licenses.add(androidSupport);
        licenses.add(commonsLang);
        licenses.add(cryptopp);
        licenses.add(design);
        licenses.add(gson);
        licenses.add(jsoncpp);
        licenses.add(messageCommon);
        licenses.add(ormlite);
        licenses.add(tinyxml);
        licenses.add(universalImageLoader);
        licenses.add(zxing);
        // Pushes the complete list into the adapter in one call; because the field is only ever
        // appended to, each run of this method adds another full set of entries.
        licenseAdapter.refreshDatas(licenses);
    }

    private void initTitle() {
        titleBar.initView(DrawableRes2.mobile_common_title_back, 0, 0);
        titleBar.setTitleTextCenter(getString(StringResourceIds.open_source_info));
        // Routes title clicks to handleTitleClick through a method reference.
        titleBar.setOnTitleClickListener(this::handleTitleClick);
    }

    /**
     * Looks up the list and the title bar in the content view, so it must run after
     * setContentView.
     */
    private void initView() {
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_open_source);
        titleBar = (CommonTitle) findViewById(ViewIds.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView looks up views, or those lookups would find
        // nothing.
        setContentView(LayoutIds.activity_open_source_info);
        initView();
        initTitle();
        bindEvent();
        // Runs last because it calls refreshDatas on the adapter that bindEvent created.
        initData();
    }
}
