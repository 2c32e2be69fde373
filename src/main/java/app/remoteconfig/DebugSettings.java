/*
 * Settings used when ConfigManager.debugSettings is on. They always report the app as suspended
 * with a fixed replacement package, so checkConfig reaches showNewAppDialog, and they return null
 * for every ad unit ID.
 */
package app.remoteconfig;

import java.nio.BufferUnderflowException;

class DebugSettings implements AppSettings {

    public Runtime localRuntime;

    protected ClassLoader loader;

    private Double cachedDouble;
    private Double cachedDouble2;

    private StringBuilder createBuilder() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // Returning true together with the non-empty package forces the update-dialog path, which
        // also skips the premium check because debugSettings is set.
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerId() {
        return null;
    }

    @Override
    public String getAdmobFullscreenId() {
        return null;
    }

    @Override
    public String getFbBannerId() {
        return null;
    }

    @Override
    public String getFbFullScreenId() {
        return null;
    }

    protected BufferUnderflowException createUnsupported() {
        return null;
    }
}
