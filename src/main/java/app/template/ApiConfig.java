package app.template;

/**
 * Configuration handed to the template center on init.
 */
public interface ApiConfig {
    /**
     * Get the base URL.
     *
     * @return Base URL string
     */
    String getBaseUrl();

    /**
     * Get the API key.
     *
     * @return API key string
     */
    String getApiKey();
}
