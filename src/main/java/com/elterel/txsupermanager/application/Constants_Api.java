/*
 * Exposes handler names plus a base URL, an alternate base URL and an app id read from string
 * resources. The resource values are read once at class initialization through the
 * ManagerApplication singleton, so onCreate must have run first.
 */
package com.elterel.txsupermanager.application;

import com.elterel.txsupermanager.R;

public class Constants_Api {

    public static final String METHOD_OFFICE = "GJ_ModularmentBG.ashx";
    public static final String METHOD_HY_V = "hyv3Appsapi.ashx";
    /**
     * 基础Url*
     */
    public static final String BaseURL = ManagerApplication.getInstance().getResources().getString(R.string.base_url);
    public static final String BaseNoURL = ManagerApplication.getInstance().getResources().getString(R.string.base_no_url);
    public static final String APP_ID = ManagerApplication.getInstance().getResources().getString(R.string.app);
}
