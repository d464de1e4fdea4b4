package providers;

/**
 * Marks a class whose static method provides a binding to the generated component.
 */
public interface ProviderFactory {
}
