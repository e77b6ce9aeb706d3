/*
 * One helper that returns a whole asset file as a string through utilcode's ResourceUtils.
 */
package com.free.base.utils;

import com.blankj.utilcode.util.ResourceUtils;

public class AssetUtils {

    /**
     * Returns the text of the named asset.
     */
    public static String readAsset(String fileName) {
        return ResourceUtils.readAssets2String(fileName);
    }
}
