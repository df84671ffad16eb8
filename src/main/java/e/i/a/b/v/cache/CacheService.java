package e.i.a.b.v.cache;

/**
 * The cache service looked up through ServiceLocator.getCacheService; no caller uses a member yet.
 */
public interface CacheService {
}
