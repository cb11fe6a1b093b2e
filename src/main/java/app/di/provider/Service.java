package app.di.provider;

/** A service that ServiceModule provides. */
public final class Service {
}
