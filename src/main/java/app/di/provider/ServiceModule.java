package app.di.provider;

/** Provides the primary and the secondary service that the factories hand out. */
public final class ServiceModule {
    private static final Service PRIMARY = new Service();
    private static final Service SECONDARY = new Service();

    private ServiceModule() {
    }

    public static Service primaryService() {
        return PRIMARY;
    }

    public static Service secondaryService() {
        return SECONDARY;
    }
}
