// Stand-in for com.longevitysoft.android.xml.plist.domain.PList (android-plist-parser, never published).
// A parsed property list document.
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
