package cache;

/**
 * A cache interface.
 */
public interface Cache {
	
	/**
	 * Clear the cache of all items.
	 */
	public void clear();
	
	
	/**
	 * Tests if the given item is currently in the cache.
	 * @param item the item to look for
	 * @return true if the given item is in the cache, false otherwise
	 */
	public boolean contains(Object item);


}
