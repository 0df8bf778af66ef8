/*
 * Tab identifiers, each carrying the lowercase key string returned by getValue.
 */
package app.core;

public enum TabCategory {
	NYUMON("nyumon"),
	RANKING("rank"),
	COLUMN("column"),
	PROFILE("profile");
		private final String value;
	TabCategory(String value) {
		this.value = value;
	}
	public String getValue() {
		return value;
	}
}
