/*
 * Fixed AppSettings with no lookup behind it: never suspended, a constant replacement package
 * name, and null for every ad unit ID.
 */
package app.remoteconfig;

class DefaultSettings implements AppSettings {
    @Override
    public boolean isAppSuspended() {
        return false;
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
}
