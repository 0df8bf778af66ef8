// Stand-in for com.longevitysoft.android.xml.plist.domain.PListObject (android-plist-parser, never published).
package com.longevitysoft.android.xml.plist.domain;

/** Any value of a property list: a Dict, an Array or a String. */
public interface PListObject {
}
