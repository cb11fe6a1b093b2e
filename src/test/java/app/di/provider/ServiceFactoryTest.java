/*
 * Checks that each factory, through the get method of its shared instance and through its static
 * provideService, returns the very object its ServiceModule method returns, and that the primary
 * and secondary objects are distinct.
 */
package app.di.provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job 12: the factories hand out the module's services. */
public class ServiceFactoryTest {
    @Test
    public void factoriesProvideTheModulesPrimaryAndSecondaryService() {
        assertSame(ServiceModule.primaryService(), PrimaryServiceFactory.getInstance().get());
        assertSame(ServiceModule.primaryService(), PrimaryServiceFactory.provideService());
        assertSame(ServiceModule.secondaryService(), SecondaryServiceFactory.getInstance().get());
        assertSame(ServiceModule.secondaryService(), SecondaryServiceFactory.provideService());
        assertNotSame(PrimaryServiceFactory.getInstance().get(), SecondaryServiceFactory.getInstance().get());
    }
}
