package cache;

/**
 * A cache that hands out pooled objects.
 */
public interface ObjectPool extends Cache {
	
	/**
	 * @return an object from the pool
	 */
	public Object acquire();
}
