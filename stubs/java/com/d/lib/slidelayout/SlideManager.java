/* Stand-in for SlideLayout's SlideManager (com.d.lib.slidelayout, not served here): own code, only what wanlink calls. */
package com.d.lib.slidelayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps at most one SlideLayout of a list open: fed from each layout's OnStateChangeListener. */
public class SlideManager {
    private final Set<SlideLayout> opened = new LinkedHashSet<>();

    public void onChange(SlideLayout layout, boolean isOpen) {
        if (isOpen) {
            opened.add(layout);
        } else {
            opened.remove(layout);
        }
    }

    /** Closes every open layout except the touched one; true if any was closed. */
    public boolean closeAll(SlideLayout layout) {
        boolean closed = false;
        for (SlideLayout other : new ArrayList<>(opened)) {
            if (other != layout) {
                opened.remove(other);
                other.close();
                closed = true;
            }
        }
        return closed;
    }
}
