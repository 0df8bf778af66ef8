// Stand-in for com.longevitysoft.android.xml.plist.domain.String (android-plist-parser, never published).
// Holds the text of a scalar plist value (<string>; <integer>, <real>, <date>, <data>, <true/>, <false/> keep their text too).
package com.longevitysoft.android.xml.plist.domain;

public class String implements PListObject {
    private final java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
