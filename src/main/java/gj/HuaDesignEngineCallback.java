/*
 * The app's side of the UI kit's engine config: the callback AppEntrance hands to
 * HuaDesignEngineConfig when the engines start. The kit's widgets in use ask nothing of it.
 */
package gj;

import com.talberel.huadesign.gsa_engine.HuaDesignEngineConfig;

public class HuaDesignEngineCallback implements HuaDesignEngineConfig.Callback {
}
