/*
 * Stand-in for the LoopView wheel widget (com.weigan.loopview): a small working list of items in
 * which a tap selects one, the selected one drawn in the centre colour. Written from the app's callers.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
