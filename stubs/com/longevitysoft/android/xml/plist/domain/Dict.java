// Stand-in for com.longevitysoft.android.xml.plist.domain.Dict (android-plist-parser, never published).
// A plist <dict>: values by key, in document order.
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict implements PListObject {
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public void putConfig(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    /** The scalar stored under {@code key}, or null when the key is absent. */
    public com.longevitysoft.android.xml.plist.domain.String getConfiguration(java.lang.String key) {
        return (com.longevitysoft.android.xml.plist.domain.String) configMap.get(key);
    }

    /** The array stored under {@code key}, or null when the key is absent. */
    public Array getConfigurationArray(java.lang.String key) {
        return (Array) configMap.get(key);
    }
}
