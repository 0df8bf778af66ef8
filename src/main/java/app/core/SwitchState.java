/*
 * Two-state switch serialised as "1" for ENABLE and "0" for DISABLE.
 */
package app.core;

public enum SwitchState {
	ENABLE,
	DISABLE;

	public String getValue() {
		return switch (this) {
			case ENABLE -> "1";
			case DISABLE -> "0";
		};
	}
}
