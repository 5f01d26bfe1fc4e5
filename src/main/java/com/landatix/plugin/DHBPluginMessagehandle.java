/*
 * Bridges named messages between the page's JavaScript and native handlers. Native code registers
 * a CredentialEncoder under a name. callHandler parses a JSON message, looks up the handler by its
 * "handlerName" field and passes it the "args" field as a string. callJsHandler goes the other
 * way, evaluating a script that hands a name and an argument to the JavaScript messagehandle
 * module. pluginInitialize first loads that module from an asset, destroy empties the registry,
 * and registration, removal and lookup all hold the instance lock.
 */
package com.landatix.plugin;

import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import jsbridge.CredentialEncoder;
import jsbridge.PluginBase;

public class DHBPluginMessagehandle extends PluginBase {


    /**
     * The registry is keyed by handler name; registering the same name again replaces the earlier
     * handler.
     */
    private HashMap<String, CredentialEncoder> handlerHashMap= new HashMap<>();


    public Object callHandler(String jsonText) throws Exception {

        Gson gson = new Gson();
        // Parsing into a raw HashMap gives JSON numbers as Double and nested objects as maps.
        HashMap<String, Object> map = gson.fromJson(jsonText, HashMap.class);

        String handlerName = map.get("handlerName").toString();

        String data=null;
        // {"args":"abc"} passes abc unchanged. {"args":{"a":1}} is re-serialised, and a prints as
        // 1.0 because it was parsed as a Double. Without args the handler receives null.
        if (map.containsKey("args")){
            Object temp = map.get("args");
            if (temp instanceof String){
                data =temp.toString();
            }else{
                data =gson.toJson(temp);
            }
        }

        // Lookup and call share one lock, so handlers run one at a time and a handler cannot be
        // removed while it is being called.
        synchronized (this){
            CredentialEncoder objHandler = handlerHashMap.get(handlerName);
            if (objHandler == null){
                return null;
            }
            return objHandler.handle(data);
        }


    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    //Application call JS notify answer
    public void callJsHandler(String handlerName,String args,ValueCallback<String> callback) {
        // A null name sends nothing. A null args is formatted by %s as the text null, so
        // JavaScript receives the string 'null'.
        if (handlerName==null)
            return;

        String jsCode= String.format("var messagehandle = dhb.require('dhb/plugin/messagehandle');messagehandle.callJsHandler('%s','%s');",escapeJs(handlerName),escapeJs(args));
        this.engine.evaluateJavascript(jsCode,callback);
    }




    //-------------------------------------------
    //  Internal Plugin Native Lifecycle
    //-------------------------------------------
    @Override
    public void destroy() {
        super.destroy();
        synchronized (this){
            if (handlerHashMap!=null){
                handlerHashMap.clear();
            }
        }
    }

    /*
     * js inject
     */
    public void injectJS() throws IOException, InterruptedException {
        // The asset's lines are joined without newlines, so the script must not depend on line
        // breaks.
        InputStream inputStream = this.engine.getActivity().getAssets().open("dhbpluginMessageHandle.js");
        BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb=new StringBuilder();
        String line=null;
        do{
            line= bufferedReader.readLine();
            if (line!=null){
                sb.append(line);
            }
        }while (line!=null);
        bufferedReader.close();
        inputStream.close();

        final CountDownLatch completed = new CountDownLatch(1);

        this.engine.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                completed.countDown();
            }
        });

        // Off the main thread, the calling thread blocks until the callback fires, that is until
        // the script has been evaluated.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        completed.await();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void pluginInitialize(String settings) {
        // Load failures are only printed, and the plugin stays registered without its script.
        try {
            injectJS();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    public void registerHandler(String handlerName, CredentialEncoder objHandler){
        // A null or empty name and a null handler are both ignored silently.
        if (handlerName==null || handlerName.isEmpty()){
            return;
        }

        if (objHandler == null){
            return;
        }

        synchronized (this){
            handlerHashMap.put(handlerName, objHandler);
        }

    }

    public void removeHandler(String handlerName){
        if (handlerName==null || handlerName.isEmpty()){
            return;
        }

        synchronized (this){
            handlerHashMap.remove(handlerName);
        }
    }


}
