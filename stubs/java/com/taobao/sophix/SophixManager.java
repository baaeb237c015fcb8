/*
 * Stand-in for the Sophix hot-fix service (com.taobao.sophix): there is no patch server here, so
 * no patch is ever loaded. Written from the app's callers.
 */
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Asks for a new patch: there is none. */
    public void queryAndLoadNewPatch() {
    }
}
