package unnamed;

/**
 * The stat SDK's A/B service values (ServiceFactoryImpl).
 */
public interface ServiceFactory {
}
