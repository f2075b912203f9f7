package com.dallaro.createyouth;

import com.dallaro.createyouth.http.base.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class Config {

    public static final String APP_NAME = "创青春";

    /**
     * H5 pages: the relative paths of H5Url are appended to this address.
     */
    public static String BASE_HOST_URL = "https://www.casic-t.com/app/1.0/";

    /**
     * Uploaded images: keys and image paths from the server are appended to this address.
     */
    public static String BASE_STATIC_URL = "https://www.casic-t.com/static/";

    public static final String FILE_PROVIDER = "com.dallaro.createyouth.fileprovider";

    public static String SHARE_DOWNLOAD_URL = BASE_HOST_URL + "common/shareDownload.do";

    public static Map<Integer, String> initErrorCodes() {
        Map<Integer, String> errorCodes = new HashMap<>();
        errorCodes.put(BaseObserver.NETWORK_ERROR, "网络不可用，请检查网络设置");
        return errorCodes;
    }
}
