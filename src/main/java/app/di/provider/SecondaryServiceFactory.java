/*
 * Supplies the Service returned by ServiceModule.secondaryService() as a Dagger Factory, with one
 * lazily created shared factory instance; get() and provideService() both throw
 * NullPointerException carrying the given message whenever that method returns null.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryServiceFactory implements Factory<Service> {
  @Override
  public Service get() {
    return provideService();
  }

  public static SecondaryServiceFactory getInstance() {
    return Holder.instance;
  }

  public static Service provideService() {
    Service service = ServiceModule.secondaryService();
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  private static final class Holder {
    private static final SecondaryServiceFactory instance = new SecondaryServiceFactory();
  }
}
