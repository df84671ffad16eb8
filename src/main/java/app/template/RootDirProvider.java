package app.template;

/**
 * Interface for providing the root directory path.
 */
public interface RootDirProvider {
    /**
     * Get the root directory path for template storage.
     *
     * @return Root directory path
     */
    String getRootPath();
}
