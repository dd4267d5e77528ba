package settings;

/**
 * The ad wrapper's purchase settings. The app sells nothing, so it holds no state: ads are never
 * turned off by a purchase.
 */
public final class AdSettings {
    private static AdSettings instance;

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }
}
