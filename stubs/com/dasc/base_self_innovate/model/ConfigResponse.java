// Stand-in for the maker's base SDK (com.dasc.base_self_innovate): the app config the server
// returns for a valid token.
package com.dasc.base_self_innovate.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponse {
    private final InitDataVo initDataVo;

    public ConfigResponse(InitDataVo initDataVo) {
        this.initDataVo = initDataVo;
    }

    /**
     * Reads {"initDataVo":{"staticUrl":...}}. Without initDataVo, getInitDataVo() is null.
     */
    public static ConfigResponse fromJson(String json) throws JSONException {
        JSONObject data = new JSONObject(json).optJSONObject("initDataVo");
        return new ConfigResponse(data == null ? null : new InitDataVo(data.optString("staticUrl", null)));
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public static class InitDataVo {
        private final String staticUrl;

        public InitDataVo(String staticUrl) {
            this.staticUrl = staticUrl;
        }

        /**
         * Base address of the documents; a document is staticUrl + "?jumpType=" + N.
         */
        public String getStaticUrl() {
            return staticUrl;
        }
    }
}
