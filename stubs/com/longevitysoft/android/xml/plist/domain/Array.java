// Stand-in for com.longevitysoft.android.xml.plist.domain.Array (android-plist-parser, never published).
// A plist <array>: an ordered list of values.
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

public class Array extends ArrayList<PListObject> implements PListObject {
}
