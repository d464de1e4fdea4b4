package factories;

/**
 * Marks a class that creates instances for the generated component.
 */
public interface InstanceFactory {
}
